/*
 * Builds AnalyticsEvent values for basket actions: adding products from a page, and adding or
 * removing a single item. Each function creates an AnalyticsEventSpecBuilder under a fixed event
 * name, picks its trackers, marks the event as a user action, adds properties and calls build
 * last. Nothing is kept between calls, so the functions can be called in any order.
 */
package analytics.tracking

import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.events.addProductImageUrl
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.fulfilment.data.ClickCollectData
import app.fulfilment.data.DeliveryData
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.domain.model.Product

object BasketAnalytics {

    /**
     * Builds one event for one or more products added together. The quantity is a single value for
     * the whole call and is sent as a string, so 2 becomes "2". The per-product fields below are
     * lists in the same order as products, so index 0 of prodName matches index 0 of prodSku.
     */
    fun createAddToBasketEvent(
        products: List<Product>,
        quantity: Int,
        pathVpv: String,
        sourcePage: String,
        storeId: String,
        basketId: String,
        availabilityParams: DeliveryData?,
        clickCollectData: ClickCollectData?,
        isCrossSellProductSelectedInPdp: Boolean
    ): AnalyticsEvent {
        val builder = AnalyticsEventSpecBuilder("D_DIY_Basket")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.setType(AnalyticsEventType.USER_ACTION)
        // prodListName is "cross_sell_fbt1" only when a cross-sell product was picked on the PDP,
        // otherwise an empty string. samCurrency is taken from the first product and is empty for
        // an empty list.
        builder.addProperties(
            "event" to "add",
            "basicPageType" to "Basket",
            "basicPageName" to "D_DIY_Basket",
            "basicPageId" to "Dev2_page_1160015",
            "basicPageURL" to "https://www.shop.example/basket",
            "pathVpv" to pathVpv,
            "prodQuantity" to quantity.toString(),
            "source" to sourcePage,
            "prodListName" to isCrossSellProductSelectedInPdp.takeIf { p -> p }?.let { "cross_sell_fbt1" }.orEmpty(),
            "basicStoreId" to storeId,
            "basketId" to basketId,
            "samCurrency" to products.firstOrNull()?.currencyCode.orEmpty()
        )
        // Page-type params derived from the product list are added before the per-product detail
        // lists.
        builder.addParams(ProductTrackingParams.pdpTypeParams(products))
        builder.addParams(
            with(ProductTrackingParams) {
                // Each key maps to one element per product. A missing price becomes a null element
                // rather than a string, and the whole map is then passed through withoutNullValues
                // from the ProductTrackingParams scope.
                mutableMapOf(
                    "prodName" to products.map { it.name },
                    "prodPriceIncVat" to products.map { it.priceIncTax?.toString() },
                    "prodPrice" to products.map { it.priceExcTax?.toString() },
                    "prodEan" to products.map { it.ean },
                    "prodCategory" to products.map { it.primaryCategoryName },
                    "prodCategoryId" to products.map { it.primaryCategoryId },
                    "prodType" to products.map { with(ProductTrackingParams) { it.getSellerType() } },
                    "prodSku" to products.map { it.prodSku },
                    "prodOfferId" to products.map { it.offerId },
                    "prodMerchant" to products.map { it.sellerName },
                    "prodBrand" to products.map { it.brand },
                    "prodColor" to products.map { it.color }
                ).withoutNullValues()
            }
        )
        builder.addParams(ProductTrackingParams.ratingsParams(products))
        // Either fulfilment argument may be null, and both are passed to availabilityParams as
        // given.
        builder.addParams(ProductTrackingParams.availabilityParams(availabilityParams, clickCollectData))
        // build runs only after every property and param group has been added.
        return builder.build()
    }

    /**
     * Sends the product name, EAN and category to three trackers. A missing category is sent as an
     * empty string, and the primary image is attached through addProductImageUrl.
     */
    fun createAddItemEvent(product: Product): AnalyticsEvent {
        val builder = AnalyticsEventSpecBuilder("add_item_to_basket")
        builder.addTrackers(AnalyticsProvider.APPSFLYER, AnalyticsProvider.BATCH, AnalyticsProvider.AIRSHIP)
        builder.setType(AnalyticsEventType.USER_ACTION)
        builder.addProperties(
            "product_name" to product.name,
            "EAN" to product.ean,
            "product_category" to (product.primaryCategoryName ?: "")
        )
        builder.addProductImageUrl(product.getPrimaryImage())
        return builder.build()
    }

    /**
     * Follows createAddItemEvent under a different event name, but it goes to two trackers and
     * attaches no image.
     */
    fun createRemoveItemEvent(product: Product): AnalyticsEvent {
        val builder = AnalyticsEventSpecBuilder("remove_from_basket")
        builder.addTrackers(AnalyticsProvider.APPSFLYER, AnalyticsProvider.AIRSHIP)
        builder.setType(AnalyticsEventType.USER_ACTION)
        builder.addProperties(
            "product_name" to product.name,
            "EAN" to product.ean,
            "product_category" to (product.primaryCategoryName ?: "")
        )
        return builder.build()
    }

}
