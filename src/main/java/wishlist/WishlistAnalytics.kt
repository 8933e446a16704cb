/*
 * Builds analytics events for wishlist actions and pages. Each method fills an event spec builder
 * with string parameters and target providers, then returns the built event without sending it.
 */
package wishlist

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.Product
import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.model.AnalyticsEvent

object WishlistAnalytics {

    fun buildAddToWishlistEvent(product: Product): AnalyticsEvent {
        return AnalyticsEventSpecBuilder("add_item_to_wishlist").apply {
            addParamPairs(
                "product_name" to product.name,
                "EAN" to product.ean,
                "product_category" to product.primaryCategoryName.orEmpty()
            )
            addTrackers(AnalyticsProvider.APPSFLYER, AnalyticsProvider.BATCH)
        }.build()
    }

    fun buildRemoveFromWishlistEvent(product: Product): AnalyticsEvent {
        return AnalyticsEventSpecBuilder("remove_from_wishlist").apply {
            addParamPairs(
                "product_name" to product.name,
                "EAN" to product.ean,
                "product_category" to product.primaryCategoryName.orEmpty()
            )
            // Unlike the add event, removal is routed to only one provider.
            addTrackers(AnalyticsProvider.APPSFLYER)
        }.build()
    }

    fun buildWishlistPageEvent(eanQuantity: Int, prodQuantity: Int): AnalyticsEvent {
        return AnalyticsEventSpecBuilder("wishlistPage").apply {
            addParamPairs(
                "event" to "WishList",
                "basicPageName" to "D_DIY_Wishlist",
                "eanQuantity" to eanQuantity.toString(),
                "prodQuantity" to prodQuantity.toString()
            )
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()
    }

    /**
     * Covers the list of wishlists, unlike the single-wishlist page event above, and carries only
     * their count.
     */
    fun buildWishlistsPageEvent(wishlistQuantity: Int): AnalyticsEvent {
        return AnalyticsEventSpecBuilder("wishlistsPage").apply {
            addParamPairs(
                "event" to "wishlistsPage",
                "wishlistQuantity" to wishlistQuantity.toString()
            )
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()
    }
}
