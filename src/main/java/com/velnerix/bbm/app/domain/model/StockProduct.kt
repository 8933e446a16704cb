/*
 * Carries a product's stock and availability details across a Parcel. Enum fields are written as
 * their constant names and rebuilt with valueOf, and plain strings go through writeString.
 * createFromParcel reads every value in exactly the order writeToParcel wrote it, so adding or
 * moving a field means changing both methods together.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.net.model.product.ProductStockLevel
import com.velnerix.bbm.app.net.model.store.BackendClickAndCollectProduct

data class StockProduct(
    val availability: Availability?,
    val fulfilmentCenterAvailability: Availability?,
    val description: String?,
    val stockLevel: ProductStockLevel?,
    val ean: String?,
    val quantity: Int?,
    val clickAndCollectType: BackendClickAndCollectProduct.ClickCollectType?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 0 if null, 1 if a value follows
        if (availability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Reading passes this name to Availability.valueOf, which throws if the name matches
            // no constant of the enum.
            parcel.writeString(availability.name)
        }

        if (fulfilmentCenterAvailability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(fulfilmentCenterAvailability.name)
        }

        // writeString accepts null directly, so description and ean need no presence flag.
        parcel.writeString(description)

        if (stockLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(stockLevel.name)
        }

        parcel.writeString(ean)

        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a quantity of 5 writes 1 then 5, while a null quantity writes a single
            // 0.
            parcel.writeInt(quantity)
        }

        if (clickAndCollectType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(clickAndCollectType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StockProduct> {
        /**
         * Kotlin evaluates these arguments left to right, so each flag check is followed at once
         * by the read of its value, matching the layout writeToParcel produces.
         */
        override fun createFromParcel(parcel: Parcel): StockProduct =
            StockProduct(
                if (parcel.readInt() == 0) null else Availability.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Availability.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ProductStockLevel.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else BackendClickAndCollectProduct.ClickCollectType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<StockProduct?> = arrayOfNulls(size)
    }
}
