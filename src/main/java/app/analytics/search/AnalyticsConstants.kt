package app.analytics.search

import bbm.browse.R

/**
 * The icons of the home screen's quick actions.
 */
object AnalyticsConstants {
    val ICON_SCAN = R.drawable.ic_home_scan
    val ICON_STORE = R.drawable.ic_home_store
    val ICON_WISHLIST = R.drawable.ic_home_wishlist
    val ICON_CLUB_CARD = R.drawable.ic_home_club_card
}
