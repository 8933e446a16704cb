/*
 * Checks that OrderDetailsTracker turns one trackOrderDetails call into exactly one
 * screen-displayed event for a single provider, with page name, status and type as parameters. The
 * listener only collects events, so the assertions read exactly what the tracker built.
 */
package app.analytics.orderdetails

import analytics.tracking.EventListener
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.OrderType
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderDetailsTrackerTest {

    @Test
    fun theOrderDetailsScreenGoesToTealiumWithTheOrdersStatusAndType() {
        val sent = mutableListOf<AnalyticsEvent>()
        // The type is the first enum constant, so the expected orderType follows whatever that
        // constant's name is.
        OrderDetailsTracker(object : EventListener {
            override fun track(event: AnalyticsEvent) {
                sent += event
            }
        }).trackOrderDetails(OrderStatus.DISPATCHED, OrderType.values().first())

        // single() also fails the test if the tracker sent more than one event.
        val event = sent.single()
        assertEquals(AnalyticsEventType.SCREEN_DISPLAYED, event.type)
        assertEquals(setOf(AnalyticsProvider.TEALIUM), event.trackers)
        assertEquals(
            mapOf("basicPageName" to "OrderDetails", "orderStatus" to "DISPATCHED", "orderType" to OrderType.values().first().name),
            event.params,
        )
    }
}
