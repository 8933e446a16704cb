/*
 * Reports a page view of the my orders screen to the analytics tracker.
 */
package bbm.orderhistory.summary.analytics

import com.velnerix.bbm.app.tracking.AnalyticsTracker
import com.velnerix.bbm.app.tracking.model.TrackingParams

class MyOrdersAnalytics(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Track view of my orders page
     */
    fun trackPageView() {
        // The tracking params come from a one-entry map that holds only the page name.
        val trackingParams = TrackingParams.fromMap(hashMapOf<String, Any>("basicPageName" to "MyOrders"))
        analyticsTracker.trackView(trackingParams)
    }
}
