/*
 * Combines an optional home delivery method and the click-and-collect methods into one parcelable
 * value, and derives availability flags from their Availability fields. Delivery counts as
 * available if home is Available, if the favourite click-and-collect method is Available, or if
 * clickAndCollect reports isNotAvailableOnlyInSpecificStore. Parcelling writes a 0/1 flag, then
 * home when present, then clickAndCollect, and createFromParcel must read in that same order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.velnerix.bbm.app.net.model.product.Availability

data class ProductFulfilmentOptions(
    val home : ProductDeliveryMethod?,
    val clickAndCollect : ProductClickCollectDeliveryMethods) : Parcelable {
    /**
     * A null home, or a null favourite method, is never equal to Available, so evaluation just
     * moves on to the next check.
     */
    val isAvailableForDelivery : Boolean
        get() = home?.availability == Availability.Available
                || clickAndCollect.getFavouriteMethod()?.availability == Availability.Available
                || clickAndCollect.isNotAvailableOnlyInSpecificStore()

    val isAvailableForClickAndCollect : Boolean
        get() = clickAndCollect.getFavouriteMethod()?.availability == Availability.Available

    val isAvailableForHomeOrBulkDelivery : Boolean
        get() = home?.availability == Availability.Available

    val isAvailableForClickAndCollectNextDay : Boolean
        get() = clickAndCollect.nextDay?.availability == Availability.Available

    /**
     * Unlike isAvailableForClickAndCollect, this is also true when
     * isNotAvailableOnlyInSpecificStore holds, even if the favourite method is not Available.
     */
    val isGloballyAvailableForClickAndCollect : Boolean
        get() = isAvailableForClickAndCollect || isNotAvailableOnlyInSpecificStore

    val isNotAvailableOnlyInSpecificStore : Boolean
        get() = clickAndCollect.isNotAvailableOnlyInSpecificStore()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the optional home method follows
        if (home == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            home.writeToParcel(parcel, flags)
        }
        clickAndCollect.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFulfilmentOptions> {
        override fun createFromParcel(parcel: Parcel): ProductFulfilmentOptions {
            return ProductFulfilmentOptions(
                if (parcel.readInt() == 0) null else parcelableCreator<ProductDeliveryMethod>().createFromParcel(parcel),
                ProductClickCollectDeliveryMethods.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProductFulfilmentOptions?> {
            return arrayOfNulls(size)
        }
    }
}
