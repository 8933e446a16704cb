/*
 * Holds a product's three optional click-and-collect delivery options and a store-specific flag,
 * picks a preferred option, and serialises itself by hand. The private constructor must read in
 * the exact order that writeToParcel writes. For each of sameDay, nextDay and center, that order
 * is a presence int followed by the method's own data, and it ends with the flag as an int.
 * CREATOR sends Android's unparcelling through that constructor.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.velnerix.bbm.app.net.model.product.Availability

data class ProductClickCollectDeliveryMethods(
    val sameDay: ProductDeliveryMethod?,
    val nextDay: ProductDeliveryMethod?,
    val center: ProductDeliveryMethod?,
    val isStoreSpecific: Boolean
) : Parcelable {

    // First available method, else the first out of stock one, else same day.
    fun getFavouriteMethod(): ProductDeliveryMethod? {
        // Null entries never match either availability test. Example: sameDay NotAvailable,
        // nextDay OutOfStock, center null gives nextDay. The sameDay fallback may itself be null.
        listOf(sameDay, nextDay, center).let { all ->
            return all.firstOrNull { it?.availability == Availability.Available }
                ?: all.firstOrNull { it?.availability == Availability.OutOfStock }
                ?: sameDay
        }
    }

    fun isNotAvailableOnlyInSpecificStore(): Boolean {
        // A null favourite compares unequal, so the result is false.
        return getFavouriteMethod()?.availability == Availability.NotAvailable && isStoreSpecific
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Reads the Parcelize-generated format that writeToParcel produces for each non-null
            // method.
            parcelableCreator<ProductDeliveryMethod>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<ProductDeliveryMethod>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<ProductDeliveryMethod>().createFromParcel(parcel)
        }, parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sameDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sameDay.writeToParcel(parcel, flags)
        }
        if (nextDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextDay.writeToParcel(parcel, flags)
        }
        if (center == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            center.writeToParcel(parcel, flags)
        }
        // Read back as any nonzero value meaning true.
        parcel.writeInt(if (isStoreSpecific) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductClickCollectDeliveryMethods> {
            override fun createFromParcel(parcel: Parcel): ProductClickCollectDeliveryMethods {
                return ProductClickCollectDeliveryMethods(parcel)
            }

            override fun newArray(size: Int): Array<ProductClickCollectDeliveryMethods?> {
                return arrayOfNulls(size)
            }
        }
    }

}
