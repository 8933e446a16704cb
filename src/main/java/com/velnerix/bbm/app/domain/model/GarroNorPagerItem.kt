/*
 * Bundles a BomProduct with its ProductTechSpec list for passing through a Parcel: writeToParcel
 * emits the product, the list size, then each spec, and CREATOR reads them back in that same
 * order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GarroNorPagerItem(
    val bomProduct: BomProduct,
    val garroNor: List<ProductTechSpec>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bomProduct.writeToParcel(parcel, flags)
        // The count tells the reader how many specs follow; an empty list writes 0 and reads back
        // as an empty list.
        parcel.writeInt(garroNor.size)
        garroNor.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<GarroNorPagerItem> {
        override fun createFromParcel(parcel: Parcel): GarroNorPagerItem {
            val bemProduct = BomProduct.CREATOR.createFromParcel(parcel)
            val garroNor = mutableListOf<ProductTechSpec>()
            // The range bound is read once, before the loop starts, so it consumes exactly one int
            // from the parcel.
            for (i in 0 until parcel.readInt()) {
                garroNor.add(ProductTechSpec.CREATOR.createFromParcel(parcel))
            }
            return GarroNorPagerItem(bemProduct, garroNor)
        }

        override fun newArray(size: Int): Array<GarroNorPagerItem?> {
            return arrayOfNulls(size)
        }
    }
}
