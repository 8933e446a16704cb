package com.velnerix.bbm.app.domain.usecase.basket;

import java.util.List;

import app.async.cancel.Cancelable2;

public interface BasketItemsUseCase extends Cancelable2 {

    void loadBasketItems(BasketItemsCallback basketItemsCallback);

    public interface BasketItemsCallback {
        void onError();

        /**
         * The list is raw, so the type of its elements is not checked at compile time.
         */
        void onItemsLoaded(List list);

        void onLoading();

        /** A failure to reach the server; handled as any other error unless overridden. */
        default void onNetworkError() {
            onError();
        }
    }
}
