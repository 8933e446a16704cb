/*
 * Declares a cancelable operation that applies a new quantity to a basket product. Its callback
 * reports one of three outcomes: the changed count with the updated basket, a network error, or a
 * general failure.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount;

import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket;
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct;

import app.async.cancel.Cancelable2;

import callbacks.FendeMexCallback;

public interface ChangeProductCount extends Cancelable2 {

    interface ChangeProductCountCallback extends FendeMexCallback {

        void onCountChanged(FendeMexBasket basket, FendeMexBasketProduct product, int quantity);

        void onNetworkError();

        void onFailure();

    }

    void changeProductCount(ChangeProductCountCallback callback, FendeMexBasketProduct product, int quantity);

}
