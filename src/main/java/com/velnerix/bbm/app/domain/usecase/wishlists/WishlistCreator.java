/*
 * Creates a wishlist from a name and a description as a suspending call.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import kotlin.coroutines.Continuation;

public interface WishlistCreator {
    Object createWishlist(String name, String description, Continuation continuation);
}
