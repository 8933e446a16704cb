/*
 * Holds a length and width as strings and lets them travel in a Parcel. writeToParcel writes
 * length then width, and the Parcel constructor reads them back in that same order.
 */
package com.velnerix.bbm.app.domain.model.calculator

import android.os.Parcel
import android.os.Parcelable

data class CalculatorArea(
    var length: String,
    var width: String
) : Parcelable {
    /**
     * Throws a NullPointerException if either string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(length)
        parcel.writeString(width)
    }

    companion object CREATOR : Parcelable.Creator<CalculatorArea> {
        override fun createFromParcel(parcel: Parcel): CalculatorArea {
            return CalculatorArea(parcel)
        }

        override fun newArray(size: Int): Array<CalculatorArea?> {
            return arrayOfNulls(size)
        }
    }
}
