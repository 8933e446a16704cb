/*
 * Sets the quantity of one item in a wishlist as a suspending call.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import kotlin.coroutines.Continuation;

public interface WishlistQuantityUpdater {
    Object updateQuantity(String wishlistId, String itemId, int quantity, Continuation continuation);
}
