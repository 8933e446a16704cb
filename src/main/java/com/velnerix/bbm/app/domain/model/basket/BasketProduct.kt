/*
 * Parcelable reference to a basket product: count, EAN, optional offer id and optional
 * ValsparProductAttributes. It is built from a Product or by CREATOR, which reads fields back in
 * writeToParcel's order.
 */
package com.velnerix.bbm.app.domain.model.basket

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ValsparProductAttributes

data class BasketProduct(
    val count: Int = 1,
    val ean: String,
    val offerId: String? = null,
    val valsparAttributes: ValsparProductAttributes? = null
) : Parcelable {

    constructor(product: Product, count: Int) : this(count, product.ean, product.offerId, product.valsparAttributes)
    /**
     * Takes the count from the product itself, unlike the two-argument form.
     */
    constructor(product: Product) : this(product.count, product.ean, product.offerId, product.valsparAttributes)

    companion object CREATOR : Parcelable.Creator<BasketProduct> {
        override fun createFromParcel(parcel: Parcel): BasketProduct {
            return BasketProduct(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else parcelableCreator<ValsparProductAttributes>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<BasketProduct?> {
            return arrayOfNulls(size)
        }

        @Deprecated("Temporary, until basket is fully updated.")
        const val SINGLE_PRODUCT = 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order must match createFromParcel exactly, or every later read is misaligned.
        parcel.writeInt(count)
        parcel.writeString(ean)
        parcel.writeString(offerId)
        if (valsparAttributes == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            valsparAttributes.writeToParcel(parcel, flags)
        }
    }
}
