/*
 * Holds one product's stock details for a store and writes them to a Parcel field by field. Enums
 * are written as their name strings, nullable enum and Int fields as a 0/1 presence flag followed
 * by the value, and nullable strings go straight through writeString. createFromParcel reads in
 * exactly the written order, so any field change needs matching edits in both methods.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.velnerix.bbm.app.net.model.product.ProductStockLevel
import com.velnerix.bbm.app.net.model.product.ProductStockType

data class ProductInStore @JvmOverloads constructor(
    val stockType: ProductStockType,
    val description: String?,
    val stockLevel: ProductStockLevel?,
    val stockQuantity: Int? = null,
    val bay: String? = null,
    val aisleNumber: Int? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stockType.name)
        parcel.writeString(description)
        if (stockLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(stockLevel.name)
        }
        // A Parcel has no null int, hence the flag: a stockQuantity of 5 is written as 1 then 5,
        // while null is written as a single 0.
        if (stockQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stockQuantity)
        }
        parcel.writeString(bay)
        if (aisleNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aisleNumber)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductInStore> {
        override fun createFromParcel(parcel: Parcel): ProductInStore {
            return ProductInStore(
                ProductStockType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ProductStockLevel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProductInStore?> {
            return arrayOfNulls(size)
        }
    }
}
