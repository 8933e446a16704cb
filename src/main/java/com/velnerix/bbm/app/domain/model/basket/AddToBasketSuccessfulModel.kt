/*
 * Carries the outcome of a successful basket add and converts it to and from an Android Parcel.
 * writeToParcel and the Parcel constructor must use the same field order: presence flag and
 * optional primary product, recommendation count then each product, two quantities, then the
 * post-code flag as 0 or 1.
 */
package com.velnerix.bbm.app.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.Product

data class AddToBasketSuccessfulModel(
    val primaryProduct: Product?,
    val recommendationProducts: List<Product>,
    val productQuantity: Int,
    val basketQuantity: Int,
    val shouldShowPostCode: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
        kotlin.run {
            val list = mutableListOf<Product>()
            // Reads as many products as the count written before them; a count of 0 leaves the
            // list empty.
            repeat(parcel.readInt()) {
                list.add(Product.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(primaryProduct == null) 0 else 1)
        primaryProduct?.let {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(recommendationProducts.size)
        recommendationProducts.forEach { product ->
            product.writeToParcel(parcel, flags)
        }
        parcel.writeInt(productQuantity)
        parcel.writeInt(basketQuantity)
        parcel.writeInt(if(shouldShowPostCode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddToBasketSuccessfulModel> {
        override fun createFromParcel(parcel: Parcel): AddToBasketSuccessfulModel {
            return AddToBasketSuccessfulModel(parcel)
        }

        override fun newArray(size: Int): Array<AddToBasketSuccessfulModel?> {
            return arrayOfNulls(size)
        }
    }
}
