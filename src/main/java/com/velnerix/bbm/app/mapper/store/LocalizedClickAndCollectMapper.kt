/*
 * Builds the domain click-and-collect model from backend store attributes, using localized string
 * resources for the delivery message instead of the backend's own message text. toClickAndCollect
 * reads the summary and product list, then passes the summary and the store's same-day and
 * next-day flags to resolveAvailability and deliveryMessage. deliveryMessage picks a resource
 * through availabilityMessageRes or nextDayMessageRes and resolves it with the localizer. When the
 * store offers neither delivery option, the second availability and the message fall back to fixed
 * values whatever the summary says.
 */
package com.velnerix.bbm.app.mapper.store

import androidx.annotation.StringRes
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.model.store.Attributes
import com.velnerix.bbm.app.net.model.store.BackendClickAndCollectProduct
import com.velnerix.bbm.app.net.model.store.BackendClickAndCollectStore
import com.velnerix.bbm.app.net.model.store.BackendClickAndCollectSummary
import com.velnerix.bbm.app.utils.Base64Decoder
import com.velnerix.bbm.app.utils.DateFormatter2
import com.velnerix.bbm.app.utils.invokeNoArgs

class LocalizedClickAndCollectMapper(
    localizedDateFormatter: DateFormatter2,
    decoder: Base64Decoder,
    private val localizer: Localizer
) : StoreMapper(localizedDateFormatter, decoder) {
    /**
     * Returns null when the response has no click-and-collect block. The first availability
     * argument is always the summary's own value, while the second can be overridden by
     * resolveAvailability, so the two may differ for the same store.
     */
    override fun toClickAndCollect(attributes: Attributes): Store.ClickAndCollect? =
        attributes.clickAndCollect?.let {
            val summary = it.summary
            val products = it.products
            val availability = summary.toAvailability()

            Store.ClickAndCollect(
                availability,
                resolveAvailability(summary, attributes.store.clickAndCollect),
                deliveryMessage(summary, products.first(), attributes.store.clickAndCollect),
                Store.ClickAndCollect.OpeningTimeDay.values().find { day ->
                    day.value == summary.showOpeningTimesFor
                } ?: Store.ClickAndCollect.OpeningTimeDay.UNKNOWN,
                products.toUnavailableProductNames(),
                attributes.store.clickAndCollect.isSameDayDeliveryAvailable || attributes.store.clickAndCollect.isNextDayDeliveryAvailable,
                attributes.store.clickAndCollect.trainingReadyStore
            )
        }

    private fun deliveryMessage(
        summary: BackendClickAndCollectSummary,
        product: BackendClickAndCollectProduct,
        store: BackendClickAndCollectStore
    ) = if (store.isSameDayDeliveryAvailable || store.isNextDayDeliveryAvailable) {
        when {
            // An unavailable first product takes priority over its next-day type and over the
            // summary's availability.
            !product.isAvailableForClickAndCollect() -> {
                localizer.invokeNoArgs(R.string.o0)
            }

            product.clickAndCollectType == BackendClickAndCollectProduct.ClickCollectType.NEXT_DAY -> {
                localizer.invokeNoArgs(nextDayMessageRes(summary.toAvailability()))
            }

            else -> localizer.invokeNoArgs(availabilityMessageRes(summary.toAvailability()))
        }
    } else {
        localizer.invokeNoArgs(R.string.U1)
    }

    /**
     * Example: a summary that maps to ALL_AVAILABLE stays ALL_AVAILABLE when either delivery flag
     * is true, but becomes SOME_AVAILABLE when both flags are false.
     */
    private fun resolveAvailability(
        summary: BackendClickAndCollectSummary,
        store: BackendClickAndCollectStore
    ): Store.ClickAndCollect.Availability =
        if (store.isSameDayDeliveryAvailable || store.isNextDayDeliveryAvailable)
            summary.toAvailability()
        else
            Store.ClickAndCollect.Availability.SOME_AVAILABLE

    /**
     * The when is used as an expression, so it must cover every Availability constant; adding a
     * constant needs a matching resource here and in nextDayMessageRes.
     */
    @StringRes
    private fun availabilityMessageRes(availability: Store.ClickAndCollect.Availability):
            Int = when (availability) {
        Store.ClickAndCollect.Availability.ALL_NOT_AVAILABLE -> R.string.T1
        Store.ClickAndCollect.Availability.ALL_AVAILABLE -> R.string.R1
        Store.ClickAndCollect.Availability.SOME_AVAILABLE -> R.string.S1
    }

    @StringRes
    private fun nextDayMessageRes(availability: Store.ClickAndCollect.Availability) =
        when (availability) {
            Store.ClickAndCollect.Availability.ALL_NOT_AVAILABLE -> R.string.Q1
            Store.ClickAndCollect.Availability.ALL_AVAILABLE -> R.string.O1
            Store.ClickAndCollect.Availability.SOME_AVAILABLE -> R.string.P1
        }
}
