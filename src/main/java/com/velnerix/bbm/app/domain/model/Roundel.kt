/*
 * Describes a labelled badge with background and text colour strings, and is Parcelable so it can
 * travel between components. The companion also holds two predefined instances.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Roundel(
        val name: String,
        val background: String,
        val color: String,
        val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(background)
        parcel.writeString(color)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Roundel> {
        /**
         * All four fields are non-null, so each read is asserted. A parcel with a missing string
         * throws instead of yielding a partial Roundel.
         */
        override fun createFromParcel(parcel: Parcel): Roundel {
            return Roundel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Roundel?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val BON_BON = Roundel("BonBon", "#01ac8c", "#ffffff", "Bon+Bon")
        @JvmField
        val PRIME_RENOV = Roundel("MaPrimeRenov", "#aed8c7", "#323c41", "Ma Prime R\u00e9nov\u2019")
    }
}
