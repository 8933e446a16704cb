/*
 * Builds and dispatches Tealium analytics events for the product details page. Both public entry
 * points, the screen event and the postcode event, go through buildProductEvent, which adds the
 * shared page identifiers, single-product param lists and availability params, then runs a caller
 * block that sets the event type and event-specific params. Store id, basket id, origin link and
 * display name are read from the injected preferences, link tracker and settings each time an
 * event is built, so the event reflects their values at that moment. Every event is logged before
 * it is dispatched.
 */
package bbm.browse.product.details.analytics

import app.fulfilment.data.ClickCollectData
import app.fulfilment.data.DeliveryData
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.domain.model.MixedPaint
import com.velnerix.bbm.app.domain.model.Product
import logging.Logger2
import app.config2.AccountSettings
import analytics.tracking.EventListener
import app.storage.PreferencesManager
import app.analytics.events.AnalyticsEventSpecBuilder
import app.navigation3.Destination as Screen
import app.common.OriginLinkTracker
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

/**
 * Tracker for product details page analytics
 */
class ProductAnalyticsTracker(
    private val dispatchEvent: EventListener,
    private val originLinkStorage: OriginLinkTracker,
    private val appConfig: AccountSettings,
    private val preferences: PreferencesManager
) {
    /**
     * The optional arguments default to null; a null delivery message is sent as "not set".
     */
    fun trackScreenEvent(product: Product,
                         searchTerm: String?,
                         deliveryMessage: String? = null,
                         deliveryData: DeliveryData? = null,
                         clickCollectData: ClickCollectData? = null
    ) {
        val event = buildScreenEvent(product, searchTerm, deliveryMessage, deliveryData, clickCollectData)
        Logger2.log("Analytics availability screen tracked: $event")
        dispatchEvent.track(event)
    }

    /**
     * Unlike the screen event, every argument is required; postcodeEvent selects which postcode
     * flag the event carries.
     */
    fun trackPostcodeEvent(product: Product,
                           searchTerm: String?,
                           deliveryMessage: String?,
                           deliveryData: DeliveryData?,
                           clickCollectData: ClickCollectData?,
                           postcodeEvent: PostcodeEventType) {
        val event = buildPostcodeEvent(product, searchTerm, deliveryMessage, deliveryData, clickCollectData, postcodeEvent)
        Logger2.log("Analytics availability event tracked: $event")
        dispatchEvent.track(event)
    }

    private fun buildScreenEvent(product: Product, searchTerm: String?,
                                 deliveryMessage: String?, deliveryData: DeliveryData?,
                                 clickCollectData: ClickCollectData?): AnalyticsEvent {
        return buildProductEvent(
                product,
                searchTerm,
                EVENT_PRODUCT,
                deliveryData,
                clickCollectData
        ) {
            // Adds store, basket, currency, path, rating, mixed-paint and page-type params that
            // the postcode event does not carry.
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            addParamPairs(
                    Keys.PROD_DELIVERY_MSG to (deliveryMessage ?: "not set"),
                    Keys.BASIC_STORE_ID to preferences.getFavouriteStoreId(),
                    Keys.BASKET_ID to preferences.getOriginBasketId(),
                    Keys.PROD_CURRENCY to product.currencyCode
            )
            addParams(buildPathVpvMap(product))
            addParams(ProductTrackingParams.productRatingParams(product))
            addParams(buildMixedPaintMap(product.mixedPaint))
            addParams(ProductTrackingParams.productPdpTypeParams(product))
        }
    }

    private fun buildPostcodeEvent(product: Product, searchTerm: String?,
                                   deliveryMessage: String?, deliveryData: DeliveryData?,
                                   clickCollectData: ClickCollectData?, postCodeEvent: PostcodeEventType
    ): AnalyticsEvent {
        return buildProductEvent(
                product,
                searchTerm,
                EVENT_POSTCODE_INTERACTION,
                deliveryData,
                clickCollectData
        ) {
            // Adds only the postcode flag and delivery message on top of the common params.
            setType(AnalyticsEventType.USER_ACTION)
            addParamPairs(buildPostcodePair(postCodeEvent))
            addParamPairs(Keys.PROD_DELIVERY_MSG to (deliveryMessage ?: "not set"))
        }
    }

    private fun buildProductEvent(product: Product,
                                  searchTerm: String?,
                                  event: String,
                                  deliveryData: DeliveryData?,
                                  clickCollectData: ClickCollectData?,
                                  block: AnalyticsEventSpecBuilder.() -> Unit
    ): AnalyticsEvent {
        val analyticsBuilder = AnalyticsEventSpecBuilder(EVENT_BASE).apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            addParamPairs(
                    Keys.BASIC_PAGE_TYPE to "Product",
                    Keys.BASIC_PAGE_NAME to "D_DIY_Product_Details_Template",
                    Keys.BASIC_PAGE_ID to "DEV_page_US6274",
                    Keys.BASIC_PAGE_URL to (product.shareUrl ?: "unknown_page_url"),
                    buildEventPair(event),
                    buildSearchTermPair(searchTerm)
            )

            // Wrapping the product in a one-item list makes every value below a single-element
            // list, e.g. prodName becomes [name]. A null price becomes a null element through the
            // safe toString call.
            val products = listOf(product)
            addParams(
                    with(ProductTrackingParams) { (
                            mapOf(Keys.PROD_NAME to products.map { it.name },
                                    Keys.PROD_PRICE_INC_VAT to products.map { it.priceIncTax?.toString() },
                                    Keys.PROD_PRICE to products.map { it.priceExcTax?.toString() },
                                    Keys.PROD_EAN to products.map { it.ean },
                                    Keys.PROD_CATEGORY to products.map { it.primaryCategoryName },
                                    Keys.PROD_CATEGORY_ID to products.map { it.primaryCategoryId },
                                    Keys.PROD_TYPE to products.map { it.getSellerType() },
                                    Keys.PROD_SKU to products.map { it.prodSku },
                                    Keys.PROD_OFFER_ID to products.map { it.offerId },
                                    Keys.PROD_MERCHANT to products.map { it.sellerName },
                                    Keys.PROD_BRAND to products.map { it.brand },
                                    Keys.PROD_COLOR to products.map { it.color }
                            )
                    ).withoutNullValues() }
            )

            addParams(ProductTrackingParams.availabilityParams(deliveryData, clickCollectData))

            this.block()
        }

        return analyticsBuilder.build()
    }

    /**
     * Used as an expression, so this when must stay exhaustive: a new PostcodeEventType value will
     * not compile without a branch here. ADD sends pCodeBoxPDP = "1"; UPDATE sends
     * pCodeBoxPDPChange = "1".
     */
    private fun buildPostcodePair(postCodeEvent: PostcodeEventType) = when (postCodeEvent) {
        PostcodeEventType.ADD -> EVENT_POSTCODE_INT to "1"
        PostcodeEventType.UPDATE -> EVENT_POSTCODE_CHANGE to "1"
    }

    private fun buildEventPair(event: String) = Keys.EVENT to event

    /**
     * A null search term is passed to the builder as a null value, not dropped here.
     */
    private fun buildSearchTermPair(searchTerm: String?) = Keys.SEARCH_TERM to searchTerm

    /**
     * A product without mixed paint adds no keys; otherwise each of the three keys holds a
     * one-element list.
     */
    private fun buildMixedPaintMap(mixedPaint: MixedPaint?) =
        if (mixedPaint != null) mapOf(
            Keys.MIXED_PAINT to with(ProductTrackingParams) { mixedPaint.value.toSingletonList() },
            Keys.MIXED_PAINT_COLOUR_NAME to with(ProductTrackingParams) { mixedPaint.colorName.toSingletonList() },
            Keys.MIXED_PAINT_COLOUR_CODE to with(ProductTrackingParams) { mixedPaint.colorCode.toSingletonList() }
        ) else emptyMap()

    /**
     * Prefers the origin link stored for the product details page. Otherwise it uses the share URL
     * with everything up to and including the first occurrence of the display name removed: with
     * display name "Abc" and share URL "xAbc/p/1" the result is "/p/1". substringAfter returns the
     * whole URL when the name is absent. With neither source, pathVpv is left out.
     */
    private fun buildPathVpvMap(product: Product?) =
        (originLinkStorage.getOriginLink(Screen.ProductDetailsPage::class.java)
            ?: product?.shareUrl?.substringAfter(appConfig.getDisplayName()))?.let {
                mapOf(Keys.PATH_VPV to it)
            } ?: emptyMap()

    enum class PostcodeEventType {
        ADD, UPDATE
    }

    /**
     * These strings are the parameter names the analytics side receives, so renaming a value
     * changes the reported data.
     */
    private object Keys {
        const val EVENT = "event"
        const val BASKET_ID = "basketId"
        const val BASIC_PAGE_TYPE = "basicPageType"
        const val BASIC_PAGE_NAME = "basicPageName"
        const val SEARCH_TERM = "searchTerm"
        const val PROD_NAME = "prodName"
        const val PROD_PRICE = "prodPrice"
        const val PROD_PRICE_INC_VAT = "prodPriceIncVat"
        const val PROD_EAN = "prodEan"
        const val PROD_CATEGORY = "prodCategory"
        const val PROD_CATEGORY_ID = "prodCategoryId"
        const val PROD_TYPE = "prodType"
        const val PROD_SKU = "prodSku"
        const val PROD_OFFER_ID = "prodOfferId"
        const val PROD_MERCHANT = "prodMerchant"
        const val PROD_BRAND = "prodBrand"
        const val PROD_COLOR = "prodColor"
        const val PROD_CURRENCY = "samCurrency"
        const val PROD_DELIVERY_MSG = "prodDeliveryMessage"
        const val BASIC_PAGE_ID = "basicPageId"
        const val BASIC_PAGE_URL = "basicPageURL"
        const val BASIC_STORE_ID = "basicStoreId"
        const val MIXED_PAINT = "mixedPaint"
        const val MIXED_PAINT_COLOUR_NAME = "mixedPaintColourName"
        const val MIXED_PAINT_COLOUR_CODE = "mixedPaintColourCode"
        const val PATH_VPV = "pathVpv"
    }

    private companion object {
        /**
         * Used as the builder name; buildProductEvent repeats the same string literally as
         * basicPageName.
         */
        const val EVENT_BASE = "D_DIY_Product_Details_Template"
        const val EVENT_PRODUCT = "product"
        const val EVENT_POSTCODE_INTERACTION = "postcodeInteraction"
        const val EVENT_POSTCODE_INT = "pCodeBoxPDP"
        const val EVENT_POSTCODE_CHANGE = "pCodeBoxPDPChange"
    }
}
