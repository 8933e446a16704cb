/*
 * Builds localized delivery, postcode and availability text for a delivery method by choosing a
 * string resource and its arguments, then passing both to the injected localizer. Only the public
 * methods are entry points; getDeliveryMessage reaches the lead-time formatting, and only for
 * available methods.
 */
package delivery.messages

import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.LeadTime
import com.velnerix.bbm.app.domain.model.fulfilment.DeliveryMethod
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.utils.invokeNoArgs
import com.velnerix.bbm.app.utils.invokeWithArg
import com.velnerix.bbm.app.utils.invokeWithArgs

class DeliveryMessageFormatter(private val localizer: (Int, Array<out Any?>) -> String) {

    /**
     * Falls back to R.string.a when leadTime or its days are null. For minDay 2 and maxDay 5,
     * R.string.c gets both values. For 3 and 3, or any minDay not below maxDay, R.string.b gets
     * only minDay.
     */
    private fun getLeadTimeMessage(leadTime: LeadTime?): String {
        return leadTime?.days?.let { days ->
            if (days.minDay < days.maxDay) (localizer.invokeWithArgs(R.string.c, days.minDay, days.maxDay)) else
                localizer.invokeWithArg(R.string.b, days.minDay)
        }
            ?: localizer.invokeNoArgs(R.string.a)
    }

    /**
     * Turns " sw1a 1aa " into "SW1A1AA": every space is removed and any remaining edge whitespace
     * is trimmed.
     */
    private fun normalizePostcode(postcode: String) = postcode.uppercase().replace(" ", "").trim()

    /**
     * A null postcode is formatted as an empty string; every non-Available state shares
     * R.string.m1.
     */
    fun getPostcodeMessage(homeDeliveryMethod: DeliveryMethod, postcode: String?): String {
        val messageRes = when (homeDeliveryMethod.availability) {
            Availability.Available -> R.string.l1
            Availability.OutOfStock,
            Availability.NotAvailable,
            Availability.INVALID -> R.string.m1
        }
        return localizer.invokeWithArg(messageRes, normalizePostcode(postcode.orEmpty()))
    }

    fun getAvailabilityMessage(method: DeliveryMethod?): String {
        // A null method is treated the same as NotAvailable and INVALID.
        return when (method?.availability) {
            Availability.Available -> localizer.invokeNoArgs(R.string.B0)
            Availability.OutOfStock -> localizer.invokeNoArgs(R.string.e)
            Availability.NotAvailable, Availability.INVALID, null -> localizer.invokeNoArgs(R.string.f2)
        }
    }

    fun getDeliveryMessage(
        homeDeliveryMethod: DeliveryMethod,
        calculateDateDifferenceDelivery: Boolean
    ): String? {
        // Yields null unless the method is Available; the flag then picks computed lead-time text
        // over the method's own message.
        return if (homeDeliveryMethod.availability == Availability.Available)
            (if (calculateDateDifferenceDelivery) getLeadTimeMessage(homeDeliveryMethod.deliveryLeadTime) else homeDeliveryMethod.message)
        else
            null
    }
}
