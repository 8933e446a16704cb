/*
 * Passes a store's id, name and optional click-and-collect details between Android components as a
 * Parcelable.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StoreMeta(
    val storeId: String?,
    val storeName: String?,
    val storeClickAndCollect: StoreClickAndCollect?
) : Parcelable {

    /**
     * False when the details or both flags are null; true only if sameDay or nextDay is true.
     */
    val isClickCollectAvailableInStore: Boolean
        get() = storeClickAndCollect?.sameDay == true || storeClickAndCollect?.nextDay == true

    /**
     * Must read in writeToParcel's order: two strings, then a marker where nonzero means nested
     * details follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) StoreClickAndCollect.CREATOR.createFromParcel(parcel) else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        // The 1/0 marker lets a null value round-trip as null.
        storeClickAndCollect?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreMeta> {
        override fun createFromParcel(parcel: Parcel): StoreMeta {
            return StoreMeta(parcel)
        }

        override fun newArray(size: Int): Array<StoreMeta?> {
            return arrayOfNulls(size)
        }
    }
}
