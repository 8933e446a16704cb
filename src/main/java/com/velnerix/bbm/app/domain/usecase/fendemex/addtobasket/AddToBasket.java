/*
 * Declares a cancelable operation that adds a looked-up item to the basket. Its callback reports
 * either the added product together with the updated basket, or a failure that carries no data.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket;

import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup;
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket;
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct;

import app.async.cancel.Cancelable2;

import callbacks.FendeMexCallback;

public interface AddToBasket extends Cancelable2 {

    interface AddToBasketCallback extends FendeMexCallback {

        void onProductAdded(FendeMexBasketProduct product, FendeMexBasket basket);

        void onFailure();

    }

    void addToBasket(ItemLookup item, AddToBasketCallback callback);

}
