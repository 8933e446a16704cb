/*
 * Supplies a store's basket as a raw, untyped Observable.
 */
package com.velnerix.bbm.app.repository.basket;

import com.velnerix.bbm.app.domain.model.Store;

import rx.Observable;

public interface BasketByStoreSource {
  Observable getBasketForStore(Store store);
}
