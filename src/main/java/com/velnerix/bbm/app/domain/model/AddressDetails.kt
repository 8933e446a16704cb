/*
 * Holds the eight optional parts of a postal address and lets the whole object travel through an
 * Android Parcel. writeToParcel writes each field as a string in a fixed order, and Creator reads
 * them back in that same order, so both lists must change together.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AddressDetails(
    val houseNumber: String?,
    val houseName: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val country: String?,
    val county: String?,
    val postCode: String?

): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(houseNumber)
        parcel.writeString(houseName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(county)
        parcel.writeString(postCode)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<AddressDetails> {
        /**
         * Every field is nullable, so a null written by writeString comes back as null here.
         */
        override fun createFromParcel(source: Parcel) = AddressDetails(
            houseNumber= source.readString(),
            houseName= source.readString(),
            addressLine1= source.readString(),
            addressLine2= source.readString(),
            city= source.readString(),
            country= source.readString(),
            county= source.readString(),
            postCode= source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<AddressDetails>(size)
    }
}
