/*
 * Builds the domain click-and-collect model from the backend's own summary message text rather
 * than localized resources. Unlike the localized mapper, it never overrides availability for
 * stores without delivery options.
 */
package com.velnerix.bbm.app.mapper.store

import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.model.store.Attributes
import com.velnerix.bbm.app.utils.Base64Decoder
import com.velnerix.bbm.app.utils.DateFormatter2

class SimpleClickAndCollectMapper(
    localizedDateFormatter: DateFormatter2,
    decoder: Base64Decoder
) : StoreMapper(localizedDateFormatter, decoder) {
    override fun toClickAndCollect(attributes: Attributes): Store.ClickAndCollect? =
        attributes.clickAndCollect?.let {
            val summary = it.summary
            // Joins the two backend messages with one space, so primary "X" and secondary "Y" give
            // "X Y"; with no secondary message the primary is used alone.
            val message = if (summary.secondaryMessage == null)
                summary.primaryMessage
            else
                String.format("%s %s", summary.primaryMessage, summary.secondaryMessage)
            // Both availability arguments get the same summary value here, and the delivery flag
            // is still derived from the same-day and next-day flags.
            Store.ClickAndCollect(
                summary.toAvailability(),
                summary.toAvailability(),
                message,
                Store.ClickAndCollect.OpeningTimeDay.values().find { day ->
                    day.value == summary.showOpeningTimesFor
                } ?: Store.ClickAndCollect.OpeningTimeDay.UNKNOWN,
                it.products.toUnavailableProductNames(),
                attributes.store.clickAndCollect.isSameDayDeliveryAvailable || attributes.store.clickAndCollect.isNextDayDeliveryAvailable,
                attributes.store.clickAndCollect.trainingReadyStore
            )
        }
}
