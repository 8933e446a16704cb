package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.basket.Basket;

import app.async.cancel.Cancelable2;

public interface BasketSelectionCallback extends Cancelable2 {


    /**
     * @param selectionListener callback to check if select success or not
     */
    void selectBasketItem(String itemId, int quantity, SelectionListener selectionListener);

    /**
     * Outcome of selectBasketItem: success or failure, plus the loaded basket flagged by whether
     * it came from cache.
     */
    interface SelectionListener{

        void onSuccess();

        void onFailure();

        void onBasketLoaded(Basket basket, boolean fromCache);

    }
}
