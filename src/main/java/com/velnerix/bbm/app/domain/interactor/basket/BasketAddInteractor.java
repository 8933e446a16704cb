/*
 * Adds a product in a given quantity through a coroutine-style call that takes a Continuation and
 * returns an untyped Object.
 */
package com.velnerix.bbm.app.domain.interactor.basket;

import com.velnerix.bbm.app.domain.model.Product;

import kotlin.coroutines.Continuation;

public interface BasketAddInteractor {

    Object addProduct(Product product, int quantity, String checkoutFrom, Continuation continuation);

}
