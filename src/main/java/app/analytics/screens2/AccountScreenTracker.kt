/*
 * Sends one screen-displayed analytics event for the account screen each time trackAccountScreen
 * is called, then logs the parameters it sent. The page metadata is fixed, and only pathVpv
 * varies; it is read at call time from the origin-link tracker.
 */
package app.analytics.screens2

import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.analytics.events.AnalyticsEventSpecBuilder
import app.common.OriginLinkTracker
import app.navigation3.Destination
import logging.Logger2
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class AccountScreenTracker(
    private val dispatchAnalyticsEvent: EventListener,
    private val originLinkStorage: OriginLinkTracker
) {

    fun trackAccountScreen() {
        // The same map feeds both the event and the log line, so the log shows exactly what was
        // dispatched.
        val params = mapOf(
            "basicPageName" to "D_DIY_My_Account",
            "basicPageType" to "My Account",
            "basicPageId" to "DEV_page_us7157_1",
            "basicPageURL" to "https://store.example/customer/my_account",
            "pathVpv" to originLinkStorage.getOriginLink(
                Destination.OriginDestination.WithRegisterLink::class.java,
                Destination.OriginDestination.WithLoginLink::class.java
            )
        )

        // The event name given to the builder equals basicPageName.
        dispatchAnalyticsEvent.track(
            AnalyticsEventSpecBuilder("D_DIY_My_Account").apply {
                setType(AnalyticsEventType.SCREEN_DISPLAYED)
                addParams(params)
                addTrackers(AnalyticsProvider.TEALIUM)
            }.build()
        )

        Logger2.log("Analytics account screen tracked: $params")
    }
}
