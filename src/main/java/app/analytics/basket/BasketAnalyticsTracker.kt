/*
 * Sends wishlist data to two analytics collaborators. When items load, their non-null products and
 * total quantity go to the ActionDispatcher. When the list updates, an entry count and a quantity
 * total become a page event. A selected product becomes a removal event. Null input to the update
 * or selection callback sends nothing.
 */
package app.analytics.basket

import analytics.tracking.ActionDispatcher
import analytics.tracking.EventListener
import app.wishlist.model.WishlistDetailsItem
import com.velnerix.bbm.app.domain.model.Product
import wishlist.WishlistAnalytics

class BasketAnalyticsTracker(
    private val dispatchAnalyticsEvent: EventListener, private val trackAddItemToBasket: ActionDispatcher
) : ProductListener {
    override fun onProductsLoaded(items: List<WishlistDetailsItem>) {
        // Items whose product is null are dropped from the product list, but their quantities
        // still count toward the total. For example, quantities 2 and 3, where the second item has
        // no product, give one product and a total of 5.
        trackAddItemToBasket.execute(
            items.map { it.product }.filterNotNull(),
            items.map { it.quantity }.sum(),
            null,
            null,
            false
        )
    }

    override fun onProductsUpdated(items: List<WishlistDetailsItem>?) {
        if (items == null) {
            return
        }
        // The two counts differ: entries [qty 1, qty 4] give an amount of 2 and a count of 5. An
        // empty list still sends an event with 0 and 0.
        val productsAmount = items.size
        val productsCount = items.map { it.quantity }.sum()
        dispatchAnalyticsEvent.track(WishlistAnalytics.buildWishlistPageEvent(productsAmount, productsCount))
    }

    override fun onProductSelected(product: Product?) {
        if (product == null) {
            return
        }
        dispatchAnalyticsEvent.track(WishlistAnalytics.buildRemoveFromWishlistEvent(product))
    }
}
