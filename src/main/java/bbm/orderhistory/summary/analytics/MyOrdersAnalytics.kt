package bbm.orderhistory.summary.analytics

import com.velnerix.bbm.app.tracking.AnalyticsTracker
import com.velnerix.bbm.app.tracking.model.fromMap

class MyOrdersAnalytics(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Track view of my orders page
     */
    fun trackPageView() {
        // Builds a fresh map on each call. Each call sends one view event under "basicPageName".
        val trackingParams = hashMapOf("basicPageName" to "MyOrders").fromMap()
        analyticsTracker.trackView(trackingParams)
    }
}
