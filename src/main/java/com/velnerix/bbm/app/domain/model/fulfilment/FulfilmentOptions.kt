/*
 * Describes how one product, keyed by its EAN, can be fulfilled: home delivery, store pick and
 * warehouse pick, each possibly null, plus in-store data and a marketplace flag. The derived
 * properties read each method's availability to answer whether home delivery, click and collect or
 * any delivery is possible. Instances cross Android parcels, so writeToParcel and Creator must
 * handle fields in the same order.
 */
package com.velnerix.bbm.app.domain.model.fulfilment

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.ProductInStore
import com.velnerix.bbm.app.net.model.product.Availability

data class FulfilmentOptions(
    val ean: String,
    val home: DeliveryMethod?,
    val store: DeliveryMethod?,
    val warehouse: DeliveryMethod?,
    val inStore: ProductInStore?,
    val isMarketPlaceProduct: Boolean
) : Parcelable {

    /**
     * False when home is null or its availability is anything but Available.
     */
    val isHomeDeliveryMethodAvailable: Boolean
        get() = home?.availability == Availability.Available

    /**
     * True exactly when store or warehouse is Available, because the preferred method returns an
     * available one first.
     */
    val isClickCollectMethodAvailable: Boolean
        get() = preferredClickCollectDeliveryMethod?.availability == Availability.Available

    /**
     * Null only when store is null and warehouse is neither Available nor OutOfStock.
     */
    val preferredClickCollectDeliveryMethod: DeliveryMethod?
        get() {
            // Store pick is checked before warehouse pick.
            val deliveryMethods = listOf(store, warehouse)
            // Prefer the first method that is available.
            val available = deliveryMethods.firstOrNull({ it?.availability == Availability.Available })
            // Example: a store that is OutOfStock with a warehouse that is Available returns
            // warehouse, and both OutOfStock returns store.
            if (available != null) {
                return available
            }

            // Otherwise take the first method that is out of stock.
            val outOfStock = deliveryMethods.firstOrNull({ it?.availability == Availability.OutOfStock })
            if (outOfStock != null) {
                return outOfStock
            }

            // Fall back to the store method.
            return store
        }

    /**
     * Unlike the click and collect check, home counts here, and a null method never counts.
     */
    val isAvailableForDelivery: Boolean
        get() {
            return listOf(home, store, warehouse).any({ it?.availability == Availability.Available })
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as an int marker, 0 for null or 1 followed by its own data,
     * in the fixed order that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.ean)
        if (this.home == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.home.writeToParcel(out, flags)
        }
        if (this.store == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.store.writeToParcel(out, flags)
        }
        if (this.warehouse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.warehouse.writeToParcel(out, flags)
        }
        if (this.inStore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.inStore.writeToParcel(out, flags)
        }
        out.writeInt(if (this.isMarketPlaceProduct) 1 else 0)
    }

    class Creator : Parcelable.Creator<FulfilmentOptions> {
        override fun createFromParcel(parcel: Parcel): FulfilmentOptions {
            // Arguments are evaluated in order, so each marker read is directly followed by its
            // object; readString()!! throws if ean was written as null.
            return FulfilmentOptions(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<DeliveryMethod>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DeliveryMethod>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DeliveryMethod>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProductInStore.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FulfilmentOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfilmentOptions> = Creator()
    }
}
