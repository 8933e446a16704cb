/*
 * Cancelable quantity change whose callback, built on Callback2, receives the resulting quantity
 * as an int.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface BasketQuantityUseCase extends Cancelable2 {

    void changeQuantity(BasketQuantityCallback basketQuantityCallback);

    public interface BasketQuantityCallback extends Callback2 {
        void onQuantityChanged(int quantity);
    }
}
