package com.velnerix.bbm.app.repository.basket;

import rx.e_2;

/**
 * The single source of basket contents. Unlike BasketByStoreSource, it takes no store argument.
 */
public interface BasketSource {
  e_2 getBasketContents();
}
