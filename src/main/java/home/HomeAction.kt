/*
 * A home screen action: its type, integer ids for title and icon, and an optional subtitle id.
 */
package home

data class HomeAction(
        val type: ActionType,
        val titleId: Int,
        val subtitleId: Int? = null,
        val iconId: Int,
)
{
    enum class ActionType
    {
        SCAN_A_BARCODE,
        STORE_DETAILS,
        WISHLISTS,
        CLUB_CARD
    }
}
