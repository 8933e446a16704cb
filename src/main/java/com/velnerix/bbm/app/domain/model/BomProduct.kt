/*
 * Lets a product entry travel in an Android Parcel: writeToParcel writes count, ean, name and then
 * the optional asset, and Creator reads them back in that same order, so the two must change
 * together.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable product entry with its count and optional asset.
 */
data class BomProduct(
    val count: Int,
    val ean: String,
    val name: String,
    val productAsset: ProductAsset?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(ean)
        parcel.writeString(name)
        // A 0 or 1 marker tells the reader whether asset data follows, and createFromParcel checks
        // the same marker.
        if (productAsset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productAsset.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<BomProduct> {
        override fun createFromParcel(parcel: Parcel): BomProduct {
            return BomProduct(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ProductAsset.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BomProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BomProduct> = Creator()
    }
}
