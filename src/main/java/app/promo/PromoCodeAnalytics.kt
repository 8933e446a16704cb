/*
 * Reports promo-code outcomes to analytics. Both methods build a USER_ACTION event named
 * promoCodeInteraction for the TEALIUM tracker and hand it to the injected EventListener. They
 * differ only in the interactionDescription value, and each sends the discount kind as its
 * analyticsName string.
 */
package app.promo

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.analytics.events.AnalyticsEventSpecBuilder
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class PromoCodeAnalytics(
    private val dispatchAnalyticsEventUseCase: EventListener
) {
    /**
     * Maps each discount kind to the lowercase value sent as discountType, e.g. LOYALTY_CARD sends
     * loyalty_card.
     */
    enum class DiscountType(val analyticsName: String) {
        VOUCHER_CODE("voucher_code"),
        DISCOUNT_CARD("discount_card"),
        LOYALTY_CARD("loyalty_card")
    }

    fun trackPromoCodeError(discountType: DiscountType, voucherCode: String? = null) {
        val builder =
            AnalyticsEventSpecBuilder("promoCodeInteraction")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.setType(AnalyticsEventType.USER_ACTION)
        builder.addParamPairs(
            "event" to "promoCodeInteraction",
            "interactionDescription" to "promo_code_error",
            "discountType" to discountType.analyticsName
        )
        // A null code adds no voucherCode key at all rather than an empty value, and callers may
        // omit the argument entirely.
        if (voucherCode != null) {
            builder.addParamPairs("voucherCode" to voucherCode)
        }
        dispatchAnalyticsEventUseCase.track(builder.build())
    }

    /**
     * Unlike trackPromoCodeError, voucherCode has no default here, so every caller must pass it,
     * even if only as null.
     */
    fun trackPromoCodeAdded(discountType: DiscountType, voucherCode: String?) {
        val builder =
            AnalyticsEventSpecBuilder("promoCodeInteraction")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.setType(AnalyticsEventType.USER_ACTION)
        builder.addParamPairs(
            "event" to "promoCodeInteraction",
            "interactionDescription" to "promo_code_added",
            "discountType" to discountType.analyticsName
        )
        if (voucherCode != null) {
            builder.addParamPairs("voucherCode" to voucherCode)
        }
        dispatchAnalyticsEventUseCase.track(builder.build())
    }

}
