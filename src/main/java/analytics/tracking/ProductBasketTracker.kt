/*
 * Reports an add-to-basket action to an EventListener. Each execute call first tracks one
 * basket-level event, built from its arguments and from store and basket IDs read from preferences
 * at that moment, then tracks one item event per product.
 */
package analytics.tracking

import com.velnerix.bbm.app.domain.model.Product
import app.config2.AccountSettings
import app.fulfilment.data.ClickCollectData
import app.fulfilment.data.DeliveryData
import app.storage.PreferencesManager

/**
 * Implements [ActionDispatcher] to send a Product Basket Add event
 */
class ProductBasketTracker(

    private val appConfig: AccountSettings,
    private val sourcePage: String,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val preferences: PreferencesManager

) : ActionDispatcher {

    /**
     * This is a getter, so the prefix is removed again on every read; removePrefix returns the URL
     * unchanged when it does not start with displayName.
     */
    private val basketUrl: String
        get() = "https://www.shop.example/basket".removePrefix(appConfig.displayName)

    override fun execute(
        products: List<Product>,
        count: Int,
        deliveryData: DeliveryData?,
        clickCollectData: ClickCollectData?,
        alsoBought: Boolean
    ) {

        dispatchAnalyticsEventUseCase.track(
            BasketAnalytics.createAddToBasketEvent(
                products,
                count,
                basketUrl,
                sourcePage,
                preferences.getFavouriteStoreId(),
                preferences.getOriginBasketId(),
                deliveryData,
                clickCollectData,
                alsoBought
            )
        )

        // These item events are sent after the basket event, so an empty product list sends only
        // the basket event.
        products.forEach { product ->
            run {
                dispatchAnalyticsEventUseCase.track(BasketAnalytics.createAddItemEvent(product))
            }
        }
    }
}
