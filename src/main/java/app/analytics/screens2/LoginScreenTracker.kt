/*
 * Sends a screen-displayed analytics event for the login screen with fixed page metadata; unlike
 * the account tracker, it reads no origin link and logs nothing.
 */
package app.analytics.screens2

import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class LoginScreenTracker(private val dispatchAnalyticsEvent: EventListener) {

    fun trackLoginScreen() {
        dispatchAnalyticsEvent.track(
            AnalyticsEventSpecBuilder("D_DIY_Customer_Login").apply {
                setType(AnalyticsEventType.SCREEN_DISPLAYED)
                // The event name given to the builder repeats basicPageName here, as in the
                // account tracker.
                addParamPairs(
                    "basicPageName" to "D_DIY_Customer_Login",
                    "basicPageType" to "My Account",
                    "basicPageId" to "DEV_page_us5499_1",
                    "basicPageURL" to "https://store.example/customer/login/"
                )
                addTrackers(AnalyticsProvider.TEALIUM)
            }.build()
        )
    }
}
