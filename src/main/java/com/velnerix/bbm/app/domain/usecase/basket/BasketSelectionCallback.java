package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.basket.Basket;

import app.async.cancel.Cancelable2;

public interface BasketSelectionCallback extends Cancelable2 {


    /**
     * @param selectionListener callback to check if select success or not
     */
    void selectBasketItem(String itemId, int quantity, SelectionListener selectionListener);

    /**
     * Outcome of selectBasketItem: the update could not reach the server
     * (onSelectionNetworkError), the server refused it (onSelectionFailure), or the loaded basket
     * flagged by whether it came from cache.
     */
    interface SelectionListener{

        void onSelectionNetworkError();

        void onSelectionFailure();

        void onBasketLoaded(Basket basket, boolean fromCache);

    }
}
