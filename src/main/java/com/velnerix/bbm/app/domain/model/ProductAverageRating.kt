/*
 * Carries an optional average rating and a count, and writes a presence flag to the parcel so that
 * a null Double survives the round trip.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

class ProductAverageRating(
    val value: Double?,
    val count: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null value writes only 0 before the count, while a rating of 4.5 writes 1, then 4.5,
        // then the count.
        value?.run {
            out.writeInt(1)
            out.writeDouble(this)
        } ?: run {
            out.writeInt(0)
        }
        out.writeInt(count)
    }

    class Creator : Parcelable.Creator<ProductAverageRating> {
        override fun createFromParcel(parcel: Parcel): ProductAverageRating = ProductAverageRating(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ProductAverageRating?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAverageRating> = Creator()
    }
}
