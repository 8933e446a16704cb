/*
 * Holds whether a place is open today and tomorrow, with optional opening and closing time strings
 * for each day, and flattens them into an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same six values in the same order. The two booleans
 * travel as ints, and each time is a nullable string that may be read back as null.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OpeningTimes(
    val isOpenToday: Boolean,
    val isOpenTomorrow: Boolean,
    val openingTimeToday: String?,
    val closingTimeToday: String?,
    val openingTimeTomorrow: String?,
    val closingTimeTomorrow: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (isOpenToday) 1 else 0)
            writeInt(if (isOpenTomorrow) 1 else 0)
            writeString(openingTimeToday)
            writeString(closingTimeToday)
            writeString(openingTimeTomorrow)
            writeString(closingTimeTomorrow)
        }
    }

    class Creator : Parcelable.Creator<OpeningTimes> {
        override fun createFromParcel(parcel: Parcel): OpeningTimes = OpeningTimes(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OpeningTimes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningTimes> = Creator()
    }
}
