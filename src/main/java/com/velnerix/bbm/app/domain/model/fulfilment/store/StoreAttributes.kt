/*
 * Holds a store's name, type and optional click-and-collect flags and moves them through an
 * Android Parcel. writeToParcel writes the two strings, then an int marker, then the nested flags
 * only if they are present. createFromParcel reads them back in that same order, so both methods
 * must change together.
 */
package com.velnerix.bbm.app.domain.model.fulfilment.store

import android.os.Parcel
import android.os.Parcelable

data class StoreAttributes(
    val name: String,
    val storeType: String,
    val storeClickAndCollect: StoreClickAndCollect?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoreAttributes> {

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            StoreAttributes(
                name = readString()!!,
                storeType = readString()!!,
                storeClickAndCollect = if (readInt() == 0) {
                    null
                } else {
                    StoreClickAndCollect.createFromParcel(this)
                }
            )
        }

        override fun newArray(size: Int): Array<StoreAttributes?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(storeType)
            storeClickAndCollect?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }
}
