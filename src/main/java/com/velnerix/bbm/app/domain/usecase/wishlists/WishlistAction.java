/*
 * A single action with no arguments and no result, run by invoke().
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

public interface WishlistAction {
    void invoke();
}
