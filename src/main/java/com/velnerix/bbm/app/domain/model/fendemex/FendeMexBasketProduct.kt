/*
 * Carries one basket line item across Android component boundaries as a Parcelable. The secondary
 * constructor reads the fields back in exactly the order writeToParcel writes them. Each nullable
 * number and the restriction enum is preceded by an int flag, 0 for null and 1 for a value that
 * follows. CREATOR passes the parcel to that constructor, so any new field must be written and
 * read at the same position on both sides.
 */
package com.velnerix.bbm.app.domain.model.fendemex

import android.os.Parcel
import android.os.Parcelable

data class FendeMexBasketProduct(
    val productEan: String?,
    val longDescription: String?,
    val regularSalesUnitPrice: Double?,
    val regularPriceFormatted: String?,
    val actualSalesUnitPrice: Double?,
    val actualPriceFormatted: String?,
    val quantity: Int?,
    val sequenceNumber: Int?,
    val restriction: ProductRestriction?,
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ProductRestriction.valueOf(parcel.readString()!!),
    )

    /**
     * The order of writes must match the reading constructor, since a parcel has no field names;
     * swapping two writes would make a later read take a presence flag as a price.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productEan)
        parcel.writeString(longDescription)
        if (regularSalesUnitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(regularSalesUnitPrice)
        }
        parcel.writeString(regularPriceFormatted)
        if (actualSalesUnitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(actualSalesUnitPrice)
        }
        parcel.writeString(actualPriceFormatted)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (sequenceNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequenceNumber)
        }
        if (restriction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The restriction is stored by its enum name and rebuilt with valueOf, so a name that
            // matches no constant makes the reader throw.
            parcel.writeString(restriction.name)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FendeMexBasketProduct> {
        override fun createFromParcel(parcel: Parcel): FendeMexBasketProduct {
            return FendeMexBasketProduct(parcel)
        }

        override fun newArray(size: Int): Array<FendeMexBasketProduct?> {
            return arrayOfNulls(size)
        }
    }
}
