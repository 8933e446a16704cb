/*
 * Builds the localized lead-time text for home delivery. It falls back to the default message when
 * the postcode is blank, when no lead time is set, or when formatting yields null.
 */
package app.state

import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.fulfilment.DeliveryMethod
import com.velnerix.bbm.app.utils.invokeNoArgs
import com.velnerix.bbm.app.utils.invokeWithArg
import com.velnerix.bbm.app.utils.invokeWithArgs

class DeliveryMessageProvider(private val localizer: (Int, Array<out Any?>) -> String) {

    fun fallbackMessage(): String = localizer.invokeNoArgs(R.string.delivery_default_message)

    fun deliveryMessage(homeDeliveryMethod: DeliveryMethod, postcode: String): String {
        if (postcode.isBlank()) return localizer.invokeNoArgs(R.string.delivery_default_message)

        // A missing lead time or missing days both return the default message right away.
        val leadTime = homeDeliveryMethod.deliveryLeadTime?.days
            ?: return localizer.invokeNoArgs(R.string.delivery_default_message)
        // A span such as 2 to 4 uses the range string. Equal bounds, such as 3 and 3, or a min
        // above the max, use the single-day string with minDay.
        val msg = if (leadTime.minDay < leadTime.maxDay) {
            localizer.invokeWithArgs(R.string.delivery_lead_time_day_range, leadTime.minDay, leadTime.maxDay)
        } else {
            localizer.invokeWithArg(R.string.delivery_lead_time_days, leadTime.minDay)
        }

        // If the formatting helper yields null, the default message is returned.
        return msg ?: localizer.invokeNoArgs(R.string.delivery_default_message)
    }
}
