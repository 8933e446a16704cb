/*
 * Contract, extending Cancelable2, for adding an item by id and basket type;
 * BasketQuantityCallback then reports the resulting item count.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface BasketItemCallback extends Cancelable2 {

  void addItem(String itemId, String basketType, BasketQuantityCallback callback);

  interface BasketQuantityCallback extends Callback2 {

    void onQuantityUpdated(int itemCount);
  }
}
