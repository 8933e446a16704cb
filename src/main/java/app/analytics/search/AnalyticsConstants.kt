package app.analytics.search

import bbm.browse.R

/**
 * The icons of the home screen's quick actions, and the marketplace mark after a seller's name on
 * the product page (SellerInfoView), and the divider between the search results' rows.
 */
object AnalyticsConstants {
    val ICON_SCAN = R.drawable.ic_home_scan
    val ICON_STORE = R.drawable.ic_home_store
    val ICON_WISHLIST = R.drawable.ic_home_wishlist
    val ICON_CLUB_CARD = R.drawable.ic_home_club_card
    val MARKETPLACE_SELLER_ICON = R.drawable.ic_marketplace_seller
    val imagePlaceholder = R.drawable.image_placeholder
    val imageError = R.drawable.image_error
    val FACET_TRACKER_SOURCE = R.drawable.divider_search2
}
