/*
 * Cancelable source of wishlists: subscribe registers a callback that receives changed lists, and
 * loadWishlists loads them as a suspending call.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import java.util.List;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

import kotlin.coroutines.Continuation;

public interface WishlistObserver extends Cancelable2 {

    public interface WishlistObserverCallback extends Callback2 {
        void onWishlistsChanged(List list);
    }

    Object loadWishlists(Continuation continuation);

    void subscribe(WishlistObserverCallback wishlistObserverCallback);
}
