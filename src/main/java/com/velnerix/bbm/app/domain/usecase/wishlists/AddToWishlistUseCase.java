/*
 * Cancelable use case that adds a quantity of a product to a wishlist, chosen by id, and reports
 * through a callback that signals added, error or loaded wishlists.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.domain.model.Product;

import java.util.List;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

public interface AddToWishlistUseCase extends Cancelable2 {

    public interface AddToWishlistCallback extends Callback2 {
        void onAdded();

        void onError8();

        void onWishlistsLoaded(List list);
    }

    void addProduct(String wishlistId, Product product, int quantity, AddToWishlistCallback addToWishlistCallback);
}
