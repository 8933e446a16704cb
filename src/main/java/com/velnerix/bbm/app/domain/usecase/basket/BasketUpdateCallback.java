/*
 * Cancelable2 contract for reporting a basket update, with a seller flag and a quantity callback,
 * or an empty or failed outcome.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface BasketUpdateCallback extends Cancelable2 {

  void onBasketUpdated(boolean asSeller, ItemQuantityCallback callback);

  void onEmpty();

  void onFailure();

  interface ItemQuantityCallback extends Callback2 {

    void onQuantityChanged(int quantity);
  }
}
