/*
 * Pairs a store id and type with the store's StoreAttributes, moves them through an Android
 * Parcel, and derives two flags from the attributes. The id and type are written first and the
 * nested attributes after, and createFromParcel reads them back in that order.
 */
package com.velnerix.bbm.app.domain.model.fulfilment.store

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.base.ext.BooleanExt

data class StoreMeta constructor(
    val storeId: String,
    val type: String,
    val storeAttributes: StoreAttributes
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoreMeta> {

        @Deprecated("This should be moved to BE")
        const val CONCESSION_STORE_TYPE = "Concession"

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            StoreMeta(
                storeId = readString()!!,
                type = readString()!!,
                storeAttributes = StoreAttributes.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StoreMeta?> = arrayOfNulls(size)
    }

    /**
     * Only sameDay and nextDay count here; trainingReadyStore has no effect. Each nullable flag
     * goes through BooleanExt.orFalse before the OR.
     */
    val isClickCollectAvailableInStore: Boolean
        get() = BooleanExt.orFalse(storeAttributes.storeClickAndCollect?.sameDay) ||
            BooleanExt.orFalse(storeAttributes.storeClickAndCollect?.nextDay)

    /**
     * Compares storeAttributes.storeType, not this object's own type field, by exact
     * case-sensitive equality.
     */
    val isStoreTypeConcession: Boolean
        get() = storeAttributes.storeType == CONCESSION_STORE_TYPE

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeId)
        dest.writeString(type)
        storeAttributes.writeToParcel(dest, flags)
    }
}
