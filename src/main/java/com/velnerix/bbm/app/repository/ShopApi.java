/*
 * Declares the shop backend calls for baskets, wish lists, product search, fulfilment and delivery
 * options, order history, sign-in and sign-out, store lookup, referral codes and club cards. Calls
 * that only report completion emit Void. Several calls use kotlin.Pair to pair a metadata object
 * with a list, so the metadata travels with the results.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.ChannelClubCard;
import com.velnerix.bbm.app.domain.model.ClubCard;
import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.domain.model.FulfilmentOptions;
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission;
import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.app.domain.model.StoreMeta;
import com.velnerix.bbm.app.domain.model.basket.Basket;
import com.velnerix.bbm.app.domain.model.basket.BasketProduct;
import com.velnerix.bbm.app.domain.model.basket.MergeStatus;
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails;
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary;
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult;
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem;
import com.velnerix.bbm.app.domain.model.sort.Sorting;
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response;
import com.velnerix.bbm.app.net.model.searchSuggest.Suggestion;
import com.velnerix.bbm.app.net.model.store.StoreRequestType;
import com.velnerix.bbm.place.model.BoundingBox;
import com.velnerix.bbm.place.model.Location;

import java.util.List;
import java.util.Set;

import retrofit2.Response;

/**
 * Shop backend calls; every result is wrapped in an rx Observable.
 */
public interface ShopApi {

  rx.Observable<Basket> getCurrentBasket();

  rx.Observable<Basket> getBasketById(String basketId);

  rx.Observable<Basket> updateBasketItemQuantity(String itemId, int quantity);

  /**
   * Emits only the item count, as a boxed Integer, instead of a full Basket.
   */
  rx.Observable<Integer> getBasketItemCount();

  /**
   * Adds a whole list of products in one call to the basket named by basketId and emits the
   * resulting Basket.
   */
  rx.Observable<Basket> addToBasket(List<BasketProduct> products, String basketId);

  rx.Observable<Void> deleteBasketItem(String itemId);

  /**
   * Product-based variant of getFulfilmentOptions, keyed by product ids instead of a basket id.
   */
  rx.Observable<kotlin.Pair<StoreMeta, List<FulfilmentOptions>>> getFulfilmentOptionsForProducts(List<String> productIds, String customerId);

  rx.Observable<List<ValteTorItem>> getWishListsForCustomer(String customerId);

  rx.Observable<WishListProductResult> getWishListDetails(String customerId);

  /**
   * Pages by pageNumber, whereas getWishListItemsWithFilter takes a pageSize and a sort order
   * instead.
   */
  rx.Observable<List<ValteTorItem>> getWishListItems(String customerId, String wishListId, int pageNumber);

  rx.Observable<List<ValteTorItem>> getWishListItemsWithFilter(String customerId, String wishListId, int pageSize, String sortOrder);

  rx.Observable<WishListProductResult> getWishListProduct(String wishListId, String productId);

  rx.Observable<Void> removeFromWishList(String wishListItemId);

  /**
   * Here productId is an int, unlike the String product ids taken by getWishListProduct and
   * getFulfilmentOptionsForProducts.
   */
  rx.Observable<Void> addWishListItem(String customerId, String wishListId, int productId);

  rx.Observable<List<ValteTorItem>> getWishLists();

  rx.Observable<List<Suggestion>> getSearchSuggestions(String searchStem, String storeId);

  rx.Observable<kotlin.Pair<Meta, List<Product>>> searchProducts(String searchPhrase);

  rx.Observable<kotlin.Pair<StoreMeta, List<FulfilmentOptions>>> getFulfilmentOptions(String basketId, String customerId);

  rx.Observable<kotlin.Pair<StoreMeta, List<FulfilmentOptions>>> getDeliveryOptions(String basketId, String customerId);

  rx.Observable<OrderDetails> getOrderDetails(String supplierOrderId);

  /**
   * Takes pageSize before pageNumber, and both are plain ints, so neither can be left out.
   */
  rx.Observable<List<OrderSummary>> getOrderSummaries(int pageSize, int pageNumber);

  /**
   * pageNumber is a boxed Integer, so it can be null; price bounds are strings. A string sortOrder
   * and a Sorting named relevance are both passed.
   */
  rx.Observable<kotlin.Pair<Meta, List<Product>>> searchProductsPaged(
      String searchPhrase,
      String sortOrder,
      Integer pageNumber,
      String minimumPrice,
      Sorting relevance,
      String maximumPrice
  );

  /**
   * Takes the old cookie and emits the merged Basket together with a MergeStatus.
   */
  rx.Observable<kotlin.Pair<Basket, MergeStatus>> mergeBasket(String oldCookie);

  /**
   * Emits the raw retrofit Response, so callers can read the HTTP status even though the body is
   * Void.
   */
  rx.Observable<Response<Void>> signOut();

  /**
   * Besides the credentials, passes the device identifier, a tcpa flag, a tcpa date string and the
   * marketing channel submissions. Emits the OAuth2 response paired with the customer data.
   */
  rx.Observable<kotlin.Pair<OAuth2Response, CustomerData>> loginCustomer(String email, String password, String deviceIdentifier, final boolean tcpaStatus, String tcpaDate, List<MarketingChannelSubmission> channels);

  rx.Observable<List<Store>> findStoresByLocation(final Location locationStem);

  rx.Observable<List<Store>> findStoresByArea(final BoundingBox area);

  /**
   * Combines a location with service codes, request types and an open-collection flag, while each
   * of the other find methods takes a single criterion.
   */
  rx.Observable<List<Store>> findStoresFiltered(final Location location, final List<String> serviceCodes, final Set<StoreRequestType> requestTypes, final boolean isOpenCollection);

  rx.Observable<List<Store>> findStoresByPostcode(final String postcode);

  rx.Observable<String> getReferralCode();

  rx.Observable<ClubCard> getClubCard();

  rx.Observable<ChannelClubCard> getChannelClubCard(String channel);
}
