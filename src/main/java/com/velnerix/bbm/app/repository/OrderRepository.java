package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.TransactionDetails;
import com.velnerix.bbm.app.domain.model.basket.Basket;
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult;

import java.util.List;

import rx.e_2;

/**
 * Order persistence operations. submitOrderMeta takes a raw List, so its element type is not
 * checked at compile time.
 */
public interface OrderRepository {
  e_2 addWishListProducts(WishListProductResult wishListProductResult);

  e_2 saveBasket(Basket basket);

  e_2 submitOrderMeta(Meta orderMetaData, List basketProductList);

  e_2 saveTransactionDetails(TransactionDetails transactionDetailsData);
}
