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
import com.velnerix.bbm.app.net.search.ProductSortOrder;
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response;
import com.velnerix.bbm.app.net.model.searchSuggest.Suggestion;
import com.velnerix.bbm.app.net.model.store.StoreRequestType;
import com.velnerix.bbm.map.BoundingBox;
import com.velnerix.bbm.map.PlaceLocation;

import java.util.List;
import java.util.Set;

import retrofit2.Response;

/**
 * Shop backend calls; every result is wrapped in e.e_2.
 */
public interface ShopApi {

  e.e_2<Basket> getCurrentBasket();

  e.e_2<Basket> getBasketById(String basketId);

  e.e_2<Basket> updateBasketItemQuantity(String itemId, int quantity);

  e.e_2<Integer> getBasketItemCount();

  e.e_2<Basket> addToBasket(List<BasketProduct> products, String basketId);

  e.e_2<Void> deleteBasketItem(String itemId);

  /**
   * Store metadata paired with its options list; getFulfilmentOptions and getDeliveryOptions
   * return the same pair shape but take a basket id instead of product ids.
   */
  e.e_2<kotlin.Pair<StoreMeta, List<FulfilmentOptions>>> getFulfilmentOptionsForProducts(List<String> productIds, String customerId);

  e.e_2<List<ValteTorItem>> getWishListsForCustomer(String customerId);

  e.e_2<WishListProductResult> getWishListDetails(String customerId);

  e.e_2<List<ValteTorItem>> getWishListItems(String customerId, String wishListId, int pageNumber);

  /**
   * Takes a page size and sort order, unlike getWishListItems, which takes a page number.
   */
  e.e_2<List<ValteTorItem>> getWishListItemsWithFilter(String customerId, String wishListId, int pageSize, String sortOrder);

  e.e_2<WishListProductResult> getWishListProduct(String wishListId, String productId);

  e.e_2<Void> removeFromWishList(String wishListItemId);

  /**
   * productId is an int here, while other calls take product ids as strings.
   */
  e.e_2<Void> addWishListItem(String customerId, String wishListId, int productId);

  e.e_2<List<ValteTorItem>> getWishLists();

  e.e_2<List<Suggestion>> getSearchSuggestions(String searchStem, String storeId);

  e.e_2<kotlin.Pair<Meta, List<Product>>> searchProducts(String searchPhrase);

  e.e_2<kotlin.Pair<StoreMeta, List<FulfilmentOptions>>> getFulfilmentOptions(String basketId, String customerId);

  e.e_2<kotlin.Pair<StoreMeta, List<FulfilmentOptions>>> getDeliveryOptions(String basketId, String customerId);

  e.e_2<OrderDetails> getOrderDetails(String supplierOrderId);

  e.e_2<List<OrderSummary>> getOrderSummaries(int pageSize, int pageNumber);

  /**
   * pageNumber is a boxed Integer, so it can be null; price bounds are strings. A string sortOrder
   * and a ProductSortOrder named relevance are both passed.
   */
  e.e_2<kotlin.Pair<Meta, List<Product>>> searchProductsPaged(
      String searchPhrase,
      String sortOrder,
      Integer pageNumber,
      String minimumPrice,
      ProductSortOrder relevance,
      String maximumPrice
  );

  /**
   * Takes the previous cookie and returns the resulting basket together with a MergeStatus.
   */
  e.e_2<kotlin.Pair<Basket, MergeStatus>> mergeBasket(String oldCookie);

  /**
   * Returns the raw Retrofit Response, so callers can read the HTTP status of a reply with no
   * body.
   */
  e.e_2<Response<Void>> signOut();

  /**
   * Yields both the OAuth2 response and the customer data; tcpaStatus, tcpaDate and the marketing
   * channels are passed alongside the credentials.
   */
  e.e_2<kotlin.Pair<OAuth2Response, CustomerData>> loginCustomer(String email, String password, String deviceIdentifier, final boolean tcpaStatus, String tcpaDate, List<MarketingChannelSubmission> channels);

  e.e_2<List<Store>> findStoresByLocation(final PlaceLocation locationStem);

  e.e_2<List<Store>> findStoresByArea(final BoundingBox area);

  /**
   * requestTypes is a Set, so each StoreRequestType appears at most once.
   */
  e.e_2<List<Store>> findStoresFiltered(final PlaceLocation location, final List<String> serviceCodes, final Set<StoreRequestType> requestTypes, final boolean isOpenCollection);

  e.e_2<List<Store>> findStoresByPostcode(final String postcode);

  e.e_2<String> getReferralCode();

  e.e_2<ClubCard> getClubCard();

  e.e_2<ChannelClubCard> getChannelClubCard(String channel);
}
