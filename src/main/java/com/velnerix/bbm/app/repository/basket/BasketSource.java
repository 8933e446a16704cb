/*
 * Supplies the current basket contents as an Observable of Basket.
 */
package com.velnerix.bbm.app.repository.basket;

import com.velnerix.bbm.app.domain.model.basket.Basket;

import rx.Observable;

public interface BasketSource {
  Observable<Basket> getBasketContents();
}
