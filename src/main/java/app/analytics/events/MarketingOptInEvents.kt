/*
 * Builds the marketing opt-in analytics event through chained AnalyticsEventSpecBuilder setters;
 * each create call runs a fresh builder and returns the built event, leaving the sending to the
 * caller.
 */
package app.analytics.events

import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

/**
 * The event sent when a customer registering opts into marketing.
 */
object MarketingOptInEvents {

    fun create(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("marketing_opt_in")
            .addTrackers(AnalyticsProvider.TEALIUM)
            .setType(AnalyticsEventType.USER_ACTION)
            .addParamPairs("event" to "Marketing Opt In")
            .build()
}
