/*
 * Sends one screen-displayed analytics event for the orders screen, only to the Tealium tracker,
 * and then logs what it sent. The path parameter is the origin link stored for the order-history
 * destination, so it reflects whatever link was recorded before trackScreen runs.
 */
package app.analytics.myorders

import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.common.OriginLinkTracker
import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import logging.Logger2 as Logger
import app.navigation3.Destination

class MyOrdersScreenTracker(
    private val dispatchAnalyticsEvent: EventListener,
    private val originLinkStorage: OriginLinkTracker,
) {
    fun trackScreen() {
        val eventParams = mapOf(
            "basicPageName" to "MyOrders",
            "pathVpv" to originLinkStorage.getOriginLink(Destination.WithOriginLink.WithOrderHistoryLink::class.java),
        )
        dispatchAnalyticsEvent.track(
            AnalyticsEventSpecBuilder("MyOrders").apply {
                setType(AnalyticsEventType.SCREEN_DISPLAYED)
                addParams(eventParams)
                addTrackers(AnalyticsProvider.TEALIUM)
            }.build(),
        )
        // The log prints the same map that went into the event, so it shows exactly the parameters
        // that were dispatched.
        Logger.log("Analytics my orders screen tracked: $eventParams")
    }
}
