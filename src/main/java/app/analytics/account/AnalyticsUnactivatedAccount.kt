/*
 * Builds a "Sign In" user-action event for the Tealium tracker and hands it to the injected
 * EventListener; each trackUnactivated call builds and sends a new one.
 */
package app.analytics.account

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

/**
 * Tracks a sign-in refused because the account was never activated from its e-mailed link.
 */
class AnalyticsUnactivatedAccount(
    private val dispatchAnalyticsEvent: EventListener
) {

    fun trackUnactivated() {
        dispatchAnalyticsEvent.track(
            AnalyticsEventSpecBuilder("Sign In").apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                setType(AnalyticsEventType.USER_ACTION)
                // The event name "Sign In" is shared, so this parameter is what marks the
                // unactivated case.
                addParamPairs(Pair("event", "Sign In Unactivated Account"))
            }.build()
        )
    }
}
