package wishlist.mapping

import app.wishlist.model.WishlistDetails
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult

/**
 * Turns a loaded wish list into what the details screen shows.
 */
interface WishlistMapper {
    fun map(result: WishListProductResult): WishlistDetails
}
