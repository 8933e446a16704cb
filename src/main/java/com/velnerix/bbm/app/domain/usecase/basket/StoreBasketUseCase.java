/*
 * Cancelable load of the basket for a given store; the callback hears of loading, an error, or the
 * selected store.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.Store;

import app.async.cancel.Cancelable2;

public interface StoreBasketUseCase extends Cancelable2 {

    void loadStoreBasket(Store store, StoreBasketCallback storeBasketCallback);

    public interface StoreBasketCallback {
        void onError();

        void onLoading();

        void onStoreSelected(Store store);
    }
}
