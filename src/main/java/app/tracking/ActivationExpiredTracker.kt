/*
 * Sends one analytics event recording a registration that succeeded with an expired activation,
 * addressed to the Tealium provider and dispatched through the injected EventListener.
 */
package app.tracking

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider

class ActivationExpiredTracker(
    private val dispatchAnalyticsEvent: EventListener,
) {

    fun trackExpiredActivation() {
        val builder = AnalyticsEventSpecBuilder(null)
        builder.addParamPairs("event" to "Registered Success Expired Activation")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        dispatchAnalyticsEvent.track(builder.build())
    }
}
