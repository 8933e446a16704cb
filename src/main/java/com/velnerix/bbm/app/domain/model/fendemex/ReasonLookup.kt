/*
 * Wraps a single reason string and parcels it as exactly one string, so reads and writes stay
 * symmetric.
 */
package com.velnerix.bbm.app.domain.model.fendemex

import android.os.Parcel
import android.os.Parcelable

data class ReasonLookup(
    val reason: String
) : Parcelable {
    /**
     * The !! throws a NullPointerException if the parcel holds a null string, because reason is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonLookup> {
        override fun createFromParcel(parcel: Parcel): ReasonLookup {
            return ReasonLookup(parcel)
        }

        override fun newArray(size: Int): Array<ReasonLookup?> {
            return arrayOfNulls(size)
        }
    }
}
