/*
 * Channel-side contract covering wish lists, baskets, products, stores, orders, transactions, club
 * cards, search and customer registration. Most calls return e_2, and several take raw List or Set
 * arguments. The nested defaults class fills omitted arguments from a bit mask, one bit per
 * parameter counted from the first after the repository (1, 2, 4, 8), and forwards to the matching
 * interface method. Each of its four helpers throws UnsupportedOperationException when its final
 * Object argument is non-null.
 */
package com.velnerix.bbm.app.repository.channel;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource;
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem;
import com.velnerix.bbm.place.model.BoundingBox;
import com.velnerix.bbm.place.model.Location;

import java.util.List;
import java.util.Set;

import rx.e_2;

public interface ChannelRepository {
  e_2 deleteWishListProduct(String wishListId, String productId);

  e_2 getFulfilment(List fulfilmentOptionsList, String storeId, String upc, boolean clubCard);

  void setWishListSummaries(List wishListSummaries);

  e_2 getProductsByEans(String upc, String ean, ValsparAttributesSource valsparAttributesSource, String productSeoUrl);

  e_2 fetchProductWithStores(String ean, String upc, String storeSeoUrl, boolean isClubCard);

  void addValteTor(ValteTorItem valteTorItem);

  e_2 getBasket(boolean showMembersPrice, boolean showDetails);

  e_2 updateWishListProductQuantity(String wishListId, String productId, int quantity);

  void clearWishListSummaries();

  e_2 fetchWishListSummaries();

  e_2 fetchTransactionDetails(String transactionId);

  e_2 fetchWishListDetails(String wishListId, String storeId);

  e_2 fetchStore(String storeSeoUrl);

  e_2 fetchOrderDetails(String sapOrderNumber);

  e_2 fetchBasketItem(String upc, String basketId);

  e_2 fetchOrderSummaries(int pastOrdersCount, int openOrdersCount);

  e_2 fetchChannelClubCard(String clubCardNumber);

  /**
   * Takes a raw List of required quantities and a raw Set of UPCs, so the compiler checks neither
   * element type.
   */
  e_2 fetchStoreAvailability(Location latLng, List qtyRequired, Set upcs,
      boolean inStore);

  e_2 deleteWishList(String wishListId);

  e_2 fetchBasketItemCount(boolean emptyCart);

  e_2 addProductToWishList(String wishListId, Product product, int quantity);

  e_2 fetchTransactionsHistory(int page, int pageSize, String transactionsType);

  e_2 addProductsToBasket(List basketItems, String storeId);

  e_2 getSuggestUrl();

  e_2 getStoresNearbyLocation(Location latLng, boolean fetchAll);

  e_2 searchProducts(SearchProductsQueryParams searchProductsQueryParams);

  e_2 updateBasketItemQuantity(String upc, int itemQty, String storeId);

  e_2 mergeAnonymousBasket(String anonymousBasketId);

  e_2 fetchSearchSuggestions(String queryToMatch, String customerLocale);

  e_2 createWishList(String wishListName, String description, int type, Product product);

  e_2 registerChannelCustomer(String email, String mobileNumber, String password, boolean usePostalAddressAsDefault, String emailAddress, List consentDetails);

  e_2 addProductsToNewBasket(List basketItems, String storeId);

  e_2 updateBasketItem(String storeId, int basketItemJson);

  e_2 fetchStoresInBounds(BoundingBox location);

  e_2 triggerClubEmailUpdate(String emailAddress);

  /**
   * Holds static bridges only. A cleared bit means the caller's value is used, and a set bit means
   * the default false or null replaces it.
   */
  abstract class ChannelRepositoryDefaults {
    /**
     * Example: mask 2 calls getBasket(showMembersPrice, false), and mask 3 forces both flags to
     * false. Bits above 2 have no effect.
     */
    public static e_2 getBasketDefault(ChannelRepository channelRepository,
        boolean showMembersPrice, boolean showDetails, int mask, Object kotGenVar) {
      if (kotGenVar != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBasket");
      }

      return channelRepository.getBasket((mask & 1) != 0 ? false : showMembersPrice, (mask & 2) != 0 ? false : showDetails);
    }

    /**
     * Only bit 8 is read, and it forces clubCard to false. The list and both strings are forwarded
     * in their given positions whatever the mask, so mask 15 gives getFulfilment(list, second,
     * third, false).
     */
    public static e_2 getFulfilmentDefault(ChannelRepository channelRepository,
        List fulfilmentOptionsList, String upc, String storeId, boolean clubCard, int mask,
        Object kotGenVar) {
      if (kotGenVar != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFulfilment");
      }

      return channelRepository.getFulfilment(fulfilmentOptionsList, upc, storeId, (mask & 8) != 0 ? false : clubCard);
    }

    /**
     * Each of four bits nulls one argument. Mask 12 keeps upc and ean and passes null for the
     * attributes source and the last string. Mask 15 passes four nulls.
     */
    public static e_2 getProductsByEansDefault(ChannelRepository channelRepository,
        String upc, String ean, ValsparAttributesSource valsparAttributes, String storeId,
        int mask, Object kotGenVar) {
      if (kotGenVar != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProductsByEans");
      }

      return channelRepository.getProductsByEans((mask & 1) != 0 ? null : upc, (mask & 2) != 0 ? null : ean, (mask & 4) != 0 ? null : valsparAttributes, (mask & 8) != 0 ? null : storeId);
    }

    /**
     * latLng always passes through. Bit 2 sets fetchAll to false, so mask 2 gives
     * getStoresNearbyLocation(latLng, false). Bit 1 is ignored.
     */
    public static e_2 getStoresNearbyLocationDefault(ChannelRepository channelRepository,
        Location latLng, boolean fetchAll, int mask, Object kotGenVar) {
      if (kotGenVar != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStoresNearbyLocation");
      }

      return channelRepository.getStoresNearbyLocation(latLng, (mask & 2) != 0 ? false : fetchAll);
    }
  }
}
