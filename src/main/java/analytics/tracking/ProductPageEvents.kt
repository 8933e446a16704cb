/*
 * Builds one Tealium event named "view_item" with the currency as a plain parameter. The product
 * fields are added as single-element lists, and the map passes through ProductTrackingParams's
 * withoutNullValues before it is added. Each call builds a new event from the given product.
 */
package analytics.tracking

import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.domain.model.Product

/**
 * The product page's "view_item" event (ProductDetailsPresenter sends it when the product is
 * bound), with the product fields [ProductListTracker] sends for a selected item.
 */
object ProductPageEvents {

    fun buildEvent(product: Product): AnalyticsEvent =
        AnalyticsEventSpecBuilder("view_item").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            addParamPairs(
                "event" to "view_item",
                "samCurrency" to product.currencyCode
            )
            // with(ProductTrackingParams) brings withoutNullValues into scope for the map below.
            addParams(
                with(ProductTrackingParams) {
                    // ?.toString() leaves a missing price as null rather than the text "null".
                    mapOf(
                        "prodName" to listOf(product.name),
                        "prodPriceIncVat" to listOf(product.priceIncTax?.toString()),
                        "prodPrice" to listOf(product.priceExcTax?.toString()),
                        "prodEan" to listOf(product.ean),
                        "prodCategory" to listOf(product.primaryCategoryName),
                        "prodCategoryId" to listOf(product.primaryCategoryId),
                        "prodType" to listOf(product.getSellerType()),
                        "prodSku" to listOf(product.prodSku),
                        "prodOfferId" to listOf(product.offerId),
                        "prodMerchant" to listOf(product.sellerName),
                        "prodBrand" to listOf(product.brand)
                    ).withoutNullValues()
                }
            )
        }.build()
}
