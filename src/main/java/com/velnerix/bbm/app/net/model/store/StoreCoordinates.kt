/*
 * Carries a store's position and optional postal details between Android components by writing
 * them into a Parcel and reading them back. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must change together.
 */
package com.velnerix.bbm.app.net.model.store

import android.os.Parcel
import android.os.Parcelable

data class StoreCoordinates(
    val latitude: Double,
    val longitude: Double,
    val countryCode: String?,
    val postalCode: String?,
    val address: StoreAddress?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        // A leading int flags whether an address follows
        if (parcel.readInt() == 0) null else StoreAddress.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(countryCode)
        parcel.writeString(postalCode)
        // Writes 0 for a missing address, or 1 followed by the address's own fields, matching the
        // flag the parcel constructor checks.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StoreCoordinates> {
        override fun createFromParcel(parcel: Parcel): StoreCoordinates {
            return StoreCoordinates(parcel)
        }

        override fun newArray(size: Int): Array<StoreCoordinates?> {
            return arrayOfNulls(size)
        }
    }
}
