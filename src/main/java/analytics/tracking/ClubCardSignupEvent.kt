package analytics.tracking

import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.AnalyticsProvider

/**
 * The club card sign-up chosen from the club card screen, sent to Tealium.
 */
object ClubCardSignupEvent {

    fun buildEvent(): AnalyticsEvent {
        val eventSpecBuilder = AnalyticsEventSpecBuilder(null)
        eventSpecBuilder.addParamPairs(
            "event" to "club card sign up"
        )
        eventSpecBuilder.addTrackers(AnalyticsProvider.TEALIUM)
        return eventSpecBuilder.build()
    }
}
