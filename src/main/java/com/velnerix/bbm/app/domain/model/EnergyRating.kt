/*
 * Holds one energy rating's four strings and an append flag, and lets Android pass it between
 * components by writing these fields to a Parcel and reading them back in the same order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EnergyRating (
    val name: String,
    val text: String,
    val background: String,
    val color: String,
    val appendText: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(text)
            writeString(background)
            writeString(color)
            // The Boolean is stored as an Int, 1 for true and 0 for false; any nonzero value reads
            // back as true.
            writeInt(if (appendText) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnergyRating> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a null string throws a
         * NullPointerException at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): EnergyRating {
            return EnergyRating(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EnergyRating?> {
            return arrayOfNulls(size)
        }
    }
}
