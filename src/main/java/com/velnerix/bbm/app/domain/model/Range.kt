/*
 * Represents a numeric interval whose upper bound may be absent, and is Parcelable so it can pass
 * between Android components.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Range(
        val lowerBound: Double,
        val upperBound: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lowerBound)
        // Parcel has no nullable double, so a 0/1 flag comes before the optional bound. For
        // example, a null upperBound writes only 0, while 50.0 writes 1 and then 50.0.
        if (upperBound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(upperBound)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Range> {
        override fun createFromParcel(parcel: Parcel): Range {
            return Range(
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Range?> {
            return arrayOfNulls(size)
        }
    }
}
