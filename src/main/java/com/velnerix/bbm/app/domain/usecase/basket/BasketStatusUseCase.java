/*
 * Cancelable fetch of a basket's status by id; the callback hears of loading, an error, or the
 * loaded basket with a refreshed flag.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.basket.Basket;

import app.async.cancel.Cancelable2;

public interface BasketStatusUseCase extends Cancelable2 {

    void fetchBasketStatus(String basketId, BasketStatusCallback basketStatusCallback);

    public interface BasketStatusCallback {
        void onStatusError();

        void onStatusLoaded(Basket basket, boolean refreshed);

        void onStatusLoading();
    }
}
