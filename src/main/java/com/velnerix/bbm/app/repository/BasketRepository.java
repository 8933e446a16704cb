/*
 * Contract for basket operations keyed by customer id, combining CustomerRepository and
 * ProductRepository. Mutations return Completable and report only success or failure. checkout and
 * addItems return a raw Observable that carries a result.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.PromotionType;
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody;
import com.velnerix.bbm.app.net.model.registration.CustomerType;

import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface BasketRepository extends CustomerRepository, ProductRepository {

    Completable updateFavouriteStore(String customerId, UpdateFavouriteStoreForBasketRequestBody requestBody);

    Completable removePromotion(String customerId, String discount);

    Completable updateItems(String customerId, String itemId, List<MarketingChannelSubmission> items);

    /**
     * Unlike the other calls, this one names the basket explicitly and takes a partner token. It
     * returns a raw Observable whose item type is not declared.
     */
    Observable checkout(String customerId, String basketId, String partnerToken);

    /**
     * Takes seven arguments, six of them strings, so callers must keep the order id, type,
     * description, start date, end date, amount. The compiler cannot catch a swap among the
     * strings.
     */
    Completable applyPromotion(String customerId, PromotionType promoType, String promoId, String promoDesc, String promoStartDate, String promoEndDate, String promoAmount);

    Completable clearBasket(String customerId);

    Completable refreshBasket(String customerId);

    Observable addItems(String customerId, String clientId, String deviceType, CustomerType customerType, List<MarketingChannelSubmission> items);

    Completable removePromotionType(String customerId, PromotionType promoType, String promoId);

    Completable updateQuantity(String customerId, String itemId);
}
