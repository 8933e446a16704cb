/*
 * Persists order data: wish-list products, a basket, order metadata with its products, and
 * transaction details.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.TransactionDetails;
import com.velnerix.bbm.app.domain.model.basket.Basket;
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult;

import java.util.List;

import rx.Observable;

public interface OrderRepository {
  Observable addWishListProducts(WishListProductResult wishListProductResult);

  Observable<Basket> saveBasket(Basket basket);

  /**
   * Raw Observable and List types mean the compiler checks neither the emitted value nor the list
   * contents.
   */
  Observable submitOrderMeta(Meta orderMetaData, List basketProductList);

  Observable saveTransactionDetails(TransactionDetails transactionDetailsData);
}
