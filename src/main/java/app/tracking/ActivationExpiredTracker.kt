package app.tracking

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import utils.withValue

class ActivationExpiredTracker(
    private val dispatchAnalyticsEvent: EventListener,
) {

    fun trackExpiredActivation() {
        // Null goes to the builder as is; everything the event carries is added below before
        // build().
        val builder = AnalyticsEventSpecBuilder(null)
        builder.param("event" withValue "Registered Success Expired Activation")
        builder.trackProvider(AnalyticsProvider.TEALIUM)
        dispatchAnalyticsEvent.track(builder.build())
    }
}
