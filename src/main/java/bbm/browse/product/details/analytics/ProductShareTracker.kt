/*
 * Sends one Tealium "productShare" event with the product EAN and share platform through the
 * injected listener, reporting "Unknown" when no platform is given.
 */
package bbm.browse.product.details.analytics

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder

class ProductShareTracker(private val dispatchAnalyticsEvent : EventListener) {
    fun trackProductShare(productEan : String, sharePlatform : String? = null) {
        // Each call builds a fresh spec and dispatches it inside the same scope.
        with(AnalyticsEventSpecBuilder(NAME)) {
            addParamPairs(
                    "name" to NAME,
                    "prodEan" to productEan,
                    "sharePlatform" to (sharePlatform ?: "Unknown")
            )

            addTrackers(AnalyticsProvider.TEALIUM)

            dispatchAnalyticsEvent.track(build())
        }
    }

    companion object {
        private const val NAME = "productShare"

    }
}
