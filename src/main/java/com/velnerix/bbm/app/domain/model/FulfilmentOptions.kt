package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import com.velnerix.bbm.app.net.model.product.Availability
import kotlinx.android.parcel.Parcelize

/**
 * Encapsulates possible fulfilment options for a product.
 */
@Parcelize
data class FulfilmentOptions(
    val ean: String,
    val clickDeliveryMethods: ClickCollectDeliveryMethods?,
    val homeDeliveryMethod: DeliveryMethod?,
    val inStore: ProductInStore?) : Parcelable
{
    /** Whether the product is available for delivery. */
    fun isAvailableForDelivery() = homeDeliveryMethod?.availability == Availability.Available ||
        clickDeliveryMethods?.getPreferredDeliveryMethod()?.availability == Availability.Available ||
            (clickDeliveryMethods?.isNotAvailableOnlyInSpecificStore==true)

    /** Whether the product is available for delivery to home or bulk, which doesn't include Click & Collect. */
    fun isAvailableForHomeOrBulkDelivery() = homeDeliveryMethod?.availability == Availability.Available

    // Checks only the next-day method, not the preferred one, so it can be true while
    // isAvailableForClickAndCollect is false. A null method or options gives false.
    fun isAvailableForClickAndCollectNextDay() = clickDeliveryMethods?.nextDayDeliveryMethod?.availability == Availability.Available

    /** Checks whether the product can be fulfilled using Click and Collect. */
    fun isAvailableForClickAndCollect() = clickDeliveryMethods?.getPreferredDeliveryMethod()?.availability == Availability.Available

}
