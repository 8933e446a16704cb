/*
 * Builds the home menu as a fixed list of four actions, reading from preferences whether a club
 * card is linked; only the club card entry depends on that.
 */
package app.menu

import app.analytics.search.AnalyticsConstants
import app.storage.PreferencesManager
import bbm.browse.R
import home.HomeAction

class MenuItemRepository(private val preferencesManager: PreferencesManager) : DataSource {
    override fun getItems(): List<HomeAction> {
        val hasClubCard = preferencesManager.isClubCardLinked()
        // Each of the four slots is set below, and requireNoNulls throws if any slot is left
        // empty, so the array size must match the number of entries.
        val items = arrayOfNulls<HomeAction>(4)
        items[0] = HomeAction(
            HomeAction.ActionType.SCAN_A_BARCODE, R.string.scan_a_barcode,
            iconId = AnalyticsConstants.ICON_SCAN
        )
        items[1] = HomeAction(
            HomeAction.ActionType.STORE_DETAILS, R.string.store_details,
            iconId = AnalyticsConstants.ICON_STORE
        )
        items[2] = HomeAction(
            HomeAction.ActionType.WISHLISTS, R.string.wishlists,
            iconId = AnalyticsConstants.ICON_WISHLIST
        )
        // When a card is linked, the third argument is null and no subtitle string is passed.
        items[3] = HomeAction(
            HomeAction.ActionType.CLUB_CARD,
            if (hasClubCard) R.string.club_card_linked else R.string.club_card_not_linked,
            if (hasClubCard) null else R.string.club_card_not_linked_subtitle,
            AnalyticsConstants.ICON_CLUB_CARD
        )
        return items.requireNoNulls().toList()
    }
}
