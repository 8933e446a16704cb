package app.analytics.authorization

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

/**
 * Tracks the outcome of signing in with e-mail and password (the sign-in presenter calls it once
 * the server has accepted the credentials).
 */
class AnalyticsAuthorizationUseCase(
    private val dispatchAnalyticsEvent: EventListener
) {

    fun trackUnauthorized() {
        dispatchAnalyticsEvent.track(
            AnalyticsEventSpecBuilder("Sign In").apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                setType(AnalyticsEventType.USER_ACTION)
                addParamPairs(Pair("event", "Sign In Success"))
            }.build()
        )
    }
}
