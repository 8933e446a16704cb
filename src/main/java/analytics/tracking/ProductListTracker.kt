/*
 * Builds two product analytics events for the TEALIUM provider and hands each to an EventListener:
 * a list view covering every product shown, and an item selection that keeps the list's count and
 * positions but describes only the chosen product. Both methods fill an AnalyticsEventSpecBuilder
 * with fixed pairs, then parameters from ProductTrackingParams, then a map of per-product fields,
 * and pass the built spec to track.
 */
package analytics.tracking

import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.domain.model.Product
import app.analytics.events.AnalyticsEventSpecBuilder

/**
 * Implementation that sends both Product List View, and Product Selection Events to the collector
 */
class ProductListTracker(
    private val dispatchEvent: EventListener
) {
    /**
     * Send a Product View Item List
     */
    fun trackViewItemList(listName: String, products: List<Product>) {

        dispatchEvent.track(
            AnalyticsEventSpecBuilder("view_item_list").apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                // Currency comes from the first product, so an empty list sends a null currency.
                // productCount is the list size as text, for example "0" when there are no
                // products.
                addParamPairs(
                    "event" to "view_item_list",
                    "prodListName" to listName,
                    "samCurrency" to products.firstOrNull()?.currencyCode,
                    "productCount" to products.size.toString()
                )

                // with brings ProductTrackingParams into scope so that its extension functions can
                // be called on the product list.
                addParams(with(ProductTrackingParams) { products.displayCounts() })
                addParams(with(ProductTrackingParams) { products.listPositionParams() })
                // Each key holds a list in the same order as products, so index i of every list
                // belongs to product i. Null prices stay null through ?.toString, and
                // withoutNullValues is applied to the whole map before it is added.
                addParams(
                    with(ProductTrackingParams) { (
                        mapOf(
                            "prodName" to products.map { it.name },
                            "prodPriceIncVat" to products.map { it.priceIncTax?.toString() },
                            "prodPrice" to products.map { it.priceExcTax?.toString() },
                            "prodEan" to products.map { it.ean },
                            "prodCategory" to products.map { it.primaryCategoryName },
                            "prodCategoryId" to products.map { it.primaryCategoryId },
                            "prodType" to products.map { it.getSellerType() },
                            "prodSku" to products.map { it.prodSku },
                            "prodOfferId" to products.map { it.offerId },
                            "prodMerchant" to products.map { it.sellerName },
                            "prodBrand" to products.map { it.brand },
                            "prodColor" to products.map { it.color }
                        )
                    ).withoutNullValues() }
                )
            }.build()
        )
    }

    /**
     * Send a Product Select Item Event
     */
    fun trackSelectItem(listName: String, selectedProduct: Product, products: List<Product>) {

        dispatchEvent.track(
            AnalyticsEventSpecBuilder("select_item").apply {

                addTrackers(AnalyticsProvider.TEALIUM)
                // Only the selection event is marked USER_ACTION; trackViewItemList sets no type
                // and leaves it to the builder.
                setType(AnalyticsEventType.USER_ACTION)
                // Currency is taken from the selected product, while productCount still counts the
                // whole list it was picked from.
                addParamPairs(
                    "event" to "select_item",
                    "prodListName" to listName,
                    "samCurrency" to selectedProduct.currencyCode,
                    "productCount" to products.size.toString()
                )

                addParams(with(ProductTrackingParams) { products.displayCounts() })
                // Positions are worked out for selectedProduct within products, rather than for
                // every item as in the list view.
                addParams(with(ProductTrackingParams) { products.selectedListPositionParams(selectedProduct) })
                // Uses the same keys as the list view but wraps selectedProduct in a one-element
                // list. Each value is therefore a list of length one, and the event keeps the
                // list-shaped format.
                addParams(
                    with(ProductTrackingParams) { (
                        mapOf(
                            "prodName" to listOf(selectedProduct).map { it.name },
                            "prodPriceIncVat" to listOf(selectedProduct).map { it.priceIncTax?.toString() },
                            "prodPrice" to listOf(selectedProduct).map { it.priceExcTax?.toString() },
                            "prodEan" to listOf(selectedProduct).map { it.ean },
                            "prodCategory" to listOf(selectedProduct).map { it.primaryCategoryName },
                            "prodCategoryId" to listOf(selectedProduct).map { it.primaryCategoryId },
                            "prodType" to listOf(selectedProduct).map { it.getSellerType() },
                            "prodSku" to listOf(selectedProduct).map { it.prodSku },
                            "prodOfferId" to listOf(selectedProduct).map { it.offerId },
                            "prodMerchant" to listOf(selectedProduct).map { it.sellerName },
                            "prodBrand" to listOf(selectedProduct).map { it.brand },
                            "prodColor" to listOf(selectedProduct).map { it.color }
                        )
                    ).withoutNullValues() }

                )
            }.build()
        )
    }
}
