/*
 * Holds three click-and-collect flags for a store and parcels each one as an int, in the order
 * sameDay, nextDay, trainingReadyStore, which createFromParcel reads back in the same order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StoreClickAndCollect(
    val sameDay: Boolean,
    val nextDay: Boolean,
    val trainingReadyStore: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (sameDay) 1 else 0)
        parcel.writeInt(if (nextDay) 1 else 0)
        parcel.writeInt(if (trainingReadyStore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreClickAndCollect> {
        override fun createFromParcel(parcel: Parcel): StoreClickAndCollect =
            StoreClickAndCollect(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<StoreClickAndCollect?> = arrayOfNulls(size)
    }
}
