/*
 * Sends Tealium tracking events for the basket screen: one when an item is removed and one when
 * the basket is shown. Each method builds an event spec named "D_DIY_Basket", adds the shared page
 * and store fields through addCommonPageData, adds item or basket fields when they are present,
 * then builds the spec and passes it to the injected EventListener. Store fields are read from
 * PreferencesManager each time an event is built, so every event carries the favourite store as it
 * is at that moment.
 */
package com.velnerix.bbm.basket.analytics

import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.ProductTrackingParams
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketItem
import app.storage.PreferencesManager

class BasketAnalytics(
    private val dispatchAnalytics: EventListener,
    private val appConfig: AccountSettings,
    private val preferencesManager: PreferencesManager
) {

    /**
     * A null item still sends the event, but with only the "remove" marker, the page fields and
     * whatever offerAndMerchantParams returns for null.
     */
    fun trackItemRemoved(item: BasketItem?) {
        val builder = AnalyticsEventSpecBuilder("D_DIY_Basket")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.addParamPairs(
            "event" to "remove"
        )

        addCommonPageData(builder)

        // The quantity is added only when an item was given.
        item?.apply {
            builder.addParamPairs(
                "prodQuantity" to quantity.toString()
            )
        }

        // Product fields are added only when the item has a fullProduct; otherwise an empty map is
        // added and the event has no product detail.
        val fullProduct = item?.fullProduct
        val params = fullProduct?.let {
            with(ProductTrackingParams) {
                mapOf(
                    "prodName" to it.name,
                    "prodPriceIncVat" to it.priceIncTax?.toString(),
                    "prodPrice" to it.priceExcTax?.toString(),
                    "prodEan" to it.ean,
                    "prodCategory" to it.primaryCategoryName,
                    "prodCategoryId" to it.primaryCategoryId,
                    "prodType" to with(ProductTrackingParams) { it.getSellerType() },
                    "prodSku" to it.prodSku
                ).withoutNullValues()
            }
        } ?: emptyMap()
        builder.addParams(params)
        builder.addParams(ProductTrackingParams.offerAndMerchantParams(item?.fullProduct))

        val event = builder.build()
        dispatchAnalytics.track(event)
    }

    /**
     * Marked as a screen-display event rather than an action; with no basket, only the page fields
     * are sent.
     */
    fun trackBasketViewed(basket: Basket? = null) {
        val builder = AnalyticsEventSpecBuilder("D_DIY_Basket")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.setType(AnalyticsEventType.SCREEN_DISPLAYED)

        addCommonPageData(builder)

        // Most product fields below are lists with one entry per product, in productList order, so
        // a tracker can pair the entries by index.
        basket?.apply {
            builder.addParamPairs(
                "totalBasketProds" to with(basket) { this.totalQuantity.toString() },
                "basketProds" to with(basket) { this.totalProductQuantity.toString() },
                "basketId" to basketId,
                "samCurrency" to currencyCode,
                "prodQuantity" to with(basket) { this.basketItems.map { it.quantity.toString() } }
            )

            // "links" joins EANs with semicolons: products with EANs A and B give "A;B", and an
            // empty list gives an empty string.
            val productList = basket.productList
            builder.addParamPairs(
                "links" to with(productList) { this.joinToString(";") { it.ean } }
            )
            builder.addParams(
                ProductTrackingParams.pdpTypeParams(productList)
            )

            val params = mapOf(
                "prodName" to with(productList) { this.map { it.name } },
                "prodPriceIncVat" to with(productList) { this.map { it.priceIncTax?.toString() } },
                "prodPrice" to with(productList) { this.map { it.priceExcTax?.toString() } },
                "prodEan" to with(productList) { this.map { it.ean } },
                "prodCategory" to with(productList) { this.map { it.primaryCategoryName } },
                "prodCategoryId" to with(productList) { this.map { it.primaryCategoryId } },
                "prodType" to with(productList) { this.map { with(ProductTrackingParams) { it.getSellerType() } } },
                "prodSku" to with(productList) { this.map { it.prodSku } },
                "prodOfferId" to with(productList) { this.map { it.offerId } },
                "prodMerchant" to with(productList) { this.map { it.sellerName } },
                "prodBrand" to with(productList) { this.map { it.brand } },
                "prodColor" to with(productList) { this.map { it.color } }
            )
            builder.addParams(
                with(ProductTrackingParams) { params.withoutNullValues() }
            )
        }

        val event = builder.build()
        dispatchAnalytics.track(event)
    }

    /**
     * Must run before build(); all events from this class share these page identifiers.
     */
    private fun addCommonPageData(builder: AnalyticsEventSpecBuilder) {
        builder.addParamPairs(
            "basicPageType" to "Basket",
            "basicPageName" to "D_DIY_Basket",
            "basicPageId" to "Dev2_page_1160015",
            "basicPageURL" to "https://www.shop.example/basket",
            "basicStoreId" to preferencesManager.getFavouriteStoreId(),
            "basicStoreSelected" to preferencesManager.hasFavouriteStoreId(),
            "pathVpv" to buildPageUrl()
        )
    }

    /**
     * removePrefix leaves the URL unchanged when it does not start with the account's display
     * name.
     */
    private fun buildPageUrl(): String {
        return "https://www.shop.example/basket".removePrefix(appConfig.displayName)
    }

}
