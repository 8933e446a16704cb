/*
 * Builds one screen-displayed analytics event for the Order Details screen and hands it to the
 * injected event listener. The order's status and type are sent by their `name` values, and the
 * event is routed only to the Tealium tracker.
 */
package app.analytics.orderdetails

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.OrderType
import utils.pairOf

/**
 * Dispatches the analytics for the Order Details screen
 */

class OrderDetailsTracker(private val dispatchAnalyticsEvent: EventListener) {
    companion object {
        private const val ORDER_DETAILS = "OrderDetails"
        private const val PAGE_NAME = "basicPageName"
        private const val ORDER_STATUS = "orderStatus"
        private const val ORDER_TYPE = "orderType"
    }

    fun trackOrderDetails(orderStatus: OrderStatus, orderType: OrderType) {
        // The builder is configured inside `apply` and built only in `run`, so `build()` sees
        // every setting. The event name and the page name share the same value.
        AnalyticsEventSpecBuilder(ORDER_DETAILS).apply {
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            addParamPairs(
                    pairOf(PAGE_NAME, ORDER_DETAILS),
                    pairOf(ORDER_STATUS, orderStatus.name),
                    pairOf(ORDER_TYPE, orderType.name)
            )
            addTrackers(AnalyticsProvider.TEALIUM)
        }.run { dispatchAnalyticsEvent.track(build()) }
    }
}
