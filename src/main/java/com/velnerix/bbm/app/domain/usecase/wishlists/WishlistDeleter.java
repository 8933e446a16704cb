/*
 * Deletes the wishlist with the given id as a suspending call.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import kotlin.coroutines.Continuation;

public interface WishlistDeleter {
    Object deleteWishlist(String wishlistId, Continuation continuation);
}
