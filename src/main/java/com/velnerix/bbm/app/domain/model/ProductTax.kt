/*
 * Carries one tax entry for a product so Android can pass it between components through a Parcel.
 * writeToParcel and createFromParcel must handle the four fields in the same order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductTax(
        val type: String,
        val amount: Double,
        val rate: Double,
        val currencyCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeDouble(amount)
        parcel.writeDouble(rate)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val VAT_TYPE = "VAT"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductTax> {
            // Reads the fields in the order writeToParcel wrote them. The type string is asserted
            // non-null, so a parcel whose type was written as null throws here.
            override fun createFromParcel(parcel: Parcel): ProductTax {
                return ProductTax(
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductTax?> {
                return arrayOfNulls(size)
            }
        }
    }
}
