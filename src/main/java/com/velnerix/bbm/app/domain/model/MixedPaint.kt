/*
 * Carries a paint colour's code, name, hex value and a further value string, and passes it between
 * Android components with hand-written Parcelable code. The strings are read back by position, so
 * the write order and the read order must match.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MixedPaint(
    override val colorCode: String? = null,
    override val colorName: String? = null,
    override val hexCode: String? = null,
    val value: String? = null,
) : ValsparColorData, Parcelable {

    /**
     * Reads the four strings in the order writeToParcel writes them, so a null written for a field
     * reads back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorCode)
        parcel.writeString(colorName)
        parcel.writeString(hexCode)
        parcel.writeString(value)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        const val COMPOSITE_ID_DELIMITER: String = "~"

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * rebuilds a parcelled object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MixedPaint> = object : Parcelable.Creator<MixedPaint> {
            override fun createFromParcel(parcel: Parcel): MixedPaint {
                return MixedPaint(parcel)
            }

            // The array starts filled with nulls for the caller to fill.
            override fun newArray(size: Int): Array<MixedPaint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
