/*
 * Holds the wishlist items and a preformatted total; empty is computed once when the object is
 * built.
 */
package app.wishlist.model

data class WishlistDetails(val wishlistItems: List<WishlistDetailsItem>, val totalValue: String) {
    val empty: Boolean = wishlistItems.isEmpty()

    companion object
}
