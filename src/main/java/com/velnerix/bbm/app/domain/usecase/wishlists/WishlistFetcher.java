/*
 * Fetches the wishlist with the given id as a suspending call.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import kotlin.coroutines.Continuation;

public interface WishlistFetcher {
    Object fetchWishlist(String wishlistId, Continuation continuation);
}
