/*
 * Carries three click-and-collect flags through an Android Parcel, writing each Boolean as an int
 * in a fixed order that createFromParcel and writeToParcel share.
 */
package com.velnerix.bbm.app.domain.model.fulfilment.store

import android.os.Parcel
import android.os.Parcelable

data class StoreClickAndCollect constructor(
    val sameDay: Boolean,
    val nextDay: Boolean,
    val trainingReadyStore: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoreClickAndCollect> {

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            StoreClickAndCollect(
                sameDay = readInt() != 0,
                nextDay = readInt() != 0,
                trainingReadyStore = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StoreClickAndCollect?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (sameDay) 1 else 0)
            writeInt(if (nextDay) 1 else 0)
            writeInt(if (trainingReadyStore) 1 else 0)
        }
    }
}
