/*
 * Builds one Tealium analytics event for the product's bill-of-materials access and dispatches it
 * through the injected EventListener. The event carries fixed page identifiers, the product's
 * share URL and EAN, and the offer and merchant params from ProductTrackingParams.
 */
package bbm.browse.product.details.analytics

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.domain.model.Product
import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder

class AccessBomTracker(private val dispatchEvent: EventListener) {
    companion object {
        private const val EVENT_BASE = "D_DIY_Product_Details_Template"
        private const val PAGE_URL = "basicPageURL"
        private const val BASIC_PAGE_NAME = "basicPageName"
        private const val BASIC_PAGE_TYPE = "basicPageType"
    }
    /**
     * Each call creates a new builder, so nothing is shared between events.
     */
    fun trackAccessBom(product: Product) {
        val analyticsBuilder = AnalyticsEventSpecBuilder(EVENT_BASE).apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            addParamPairs(
                    "event" to "access_bom",
                    BASIC_PAGE_TYPE to "Product",
                    BASIC_PAGE_NAME to EVENT_BASE,
                    "basicPageId" to "DEV_page_US6274",
                    PAGE_URL to (product.shareUrl ?: "unknown_page_url"),
                    "bomEan" to product.ean
            )
            addParams(ProductTrackingParams.offerAndMerchantParams(product))
        }
        dispatchEvent.track(analyticsBuilder.build())
    }
}
