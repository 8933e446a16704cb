/*
 * Cancelable use case that changes a product's quantity in a wishlist and reports through five
 * callbacks: done, empty, error, loaded list or offline.
 */
package com.velnerix.bbm.app.domain.usecase.wishlists;

import com.velnerix.bbm.app.domain.model.Product;

import java.util.List;

import app.async.cancel.Cancelable2;

public interface WishlistItemUseCase extends Cancelable2 {
    void changeQuantity(String wishlistId, int quantity, Product product, WishlistItemCallback wishlistItemCallback);

    public interface WishlistItemCallback {
        void onDone();

        void onEmpty();

        void onError9();

        void onLoaded(List list);

        void onOffline();
    }
}
