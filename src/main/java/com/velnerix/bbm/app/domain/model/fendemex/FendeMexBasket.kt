/*
 * Holds a basket snapshot and flattens it to an Android Parcel so it can pass between components.
 * writeToParcel and the Parcel constructor must handle fields in the same order. Nullable numbers
 * and the product list each get a leading 0 or 1 presence flag, while strings rely on Parcel's own
 * null handling.
 */
package com.velnerix.bbm.app.domain.model.fendemex

import android.os.Parcel
import android.os.Parcelable

data class FendeMexBasket(
    val itemCount: Int? = null,
    val errorCode: String? = null,
    val total: Double? = null,
    val totalFormatted: String? = null,
    val productsList: List<FendeMexBasketProduct>? = null,
    val workstationNumber: String? = null,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. A flag of 0 yields null without
     * reading a value, so a null total reads back as a single int 0 and nothing more.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.run {
            arrayListOf<FendeMexBasketProduct>().apply {
                repeat(parcel.readInt()) {
                    add(FendeMexBasketProduct.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (itemCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemCount)
        }
        parcel.writeString(errorCode)
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
        parcel.writeString(totalFormatted)
        if (productsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productsList.size)
            productsList.forEach {
                // Products write inline, so FendeMexBasketProduct's CREATOR must read exactly
                // what this writes.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(workstationNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FendeMexBasket> {
        override fun createFromParcel(parcel: Parcel): FendeMexBasket {
            return FendeMexBasket(parcel)
        }

        override fun newArray(size: Int): Array<FendeMexBasket?> {
            return arrayOfNulls(size)
        }
    }
}
