/*
 * Builds a ChannelRepositoryImpl from twenty-one dependencies: a MobileChannelApi, a
 * BasketWishListApi, a set of mappers including a CustomerMapper, a UrlBuilder, a Locale, a
 * PreferencesManager and a FeatureFlagRepository. The constructor stores twenty-one raw Providers.
 * get() asks each one for its value in declaration order, casts it and passes the lot to
 * newInstance, which calls the ChannelRepositoryImpl constructor. Every get() therefore returns a
 * new repository built from fresh Provider values, and nothing here caches or validates a value.
 */
package com.velnerix.bbm.app.repository.channel;

import app.delivery.mapper.FulfilmentOptionsMapper;
import app.delivery.mapper.ProductInStoreMapper;
import com.velnerix.bbm.app.mapper.BasketMapper;
import com.velnerix.bbm.app.mapper.ChannelClubCardMapper;
import com.velnerix.bbm.app.mapper.Mapper;
import com.velnerix.bbm.app.mapper.OrderSummaryMapper;
import com.velnerix.bbm.app.mapper.ProductMapper;
import com.velnerix.bbm.app.mapper.SearchSuggestMapper;
import com.velnerix.bbm.app.mapper.TransactionDetailsMapper;
import com.velnerix.bbm.app.mapper.TransactionsHistoryMapper;
import com.velnerix.bbm.app.mapper.UrlBuilder;
import com.velnerix.bbm.app.mapper.WishListMapper;
import com.velnerix.bbm.app.mapper.order.OrderDetailsMapper;
import com.velnerix.bbm.app.mapper.store.StoreMetaMapper;
import com.velnerix.bbm.app.net.api.BasketWishListApi;
import com.velnerix.bbm.app.net.api.MobileChannelApi;
import com.velnerix.bbm.app.net.model.customer.CustomerMapper;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import app.storage.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Locale;

public final class ChannelRepositoryFactory implements Factory<ChannelRepositoryImpl> {
  /**
   * Cast to MobileChannelApi in get(). It is the first argument and the first Provider resolved.
   */
  private final Provider apiProvider;

  /**
   * Cast to BasketWishListApi and passed second, right after the MobileChannelApi.
   */
  private final Provider authorizedApiProvider;

  private final Provider productMapperProvider;

  /**
   * Resolved as a raw Mapper, the same cast used for storePdpDataAdapterProvider. Swapping these
   * two Providers would still type-check and run, handing ChannelRepositoryImpl each adapter in
   * the other's slot.
   */
  private final Provider metaDataAdapterProvider;

  private final Provider fulfilmentDataMapperProvider;

  private final Provider productInStoreMapperProvider;

  private final Provider storeMetaV2DataMapperProvider;

  /**
   * Fills the eighth constructor slot, also typed Mapper. It must stay after
   * storeMetaV2DataMapperProvider and before basketDataMapperProvider in the constructor, create,
   * newInstance and get().
   */
  private final Provider storePdpDataAdapterProvider;

  private final Provider basketDataMapperProvider;

  private final Provider orderSummariesDataMapperProvider;

  private final Provider orderDetailsDataMapperProvider;

  /**
   * Cast to UrlBuilder rather than a mapper type, and passed as the twelfth argument.
   */
  private final Provider suggestionsRequestComposerProvider;

  private final Provider transactionsHistoryMapperProvider;

  private final Provider transactionDetailsMapperProvider;

  /**
   * Cast to java.util.Locale and passed fifteenth. Because get() asks the Provider again on each
   * call, a Provider that returns different locales gives each new repository the one it returns
   * at that moment.
   */
  private final Provider localeProvider;

  private final Provider wishListsMapperProvider;

  private final Provider customerMapperProvider;

  private final Provider clubCardMapperProvider;

  private final Provider searchSuggestDataMapperProvider;

  /**
   * PreferencesManager and then FeatureFlagRepository come last, in that order, in the
   * constructor, create, newInstance and get().
   */
  private final Provider preferencesManagerProvider;

  private final Provider featureFlagsRepositoryProvider;

  /**
   * Every parameter is a raw Provider, so the order is purely positional here, in create, in
   * newInstance and in the ChannelRepositoryImpl constructor. A reordering compiles and fails only
   * at a cast in get(), or passes unnoticed if the swapped types match.
   */
  public ChannelRepositoryFactory(Provider apiProvider, Provider authorizedApiProvider,
      Provider productMapperProvider, Provider metaDataAdapterProvider,
      Provider fulfilmentDataMapperProvider, Provider productInStoreMapperProvider,
      Provider storeMetaV2DataMapperProvider, Provider storePdpDataAdapterProvider,
      Provider basketDataMapperProvider, Provider orderSummariesDataMapperProvider,
      Provider orderDetailsDataMapperProvider, Provider suggestionsRequestComposerProvider,
      Provider transactionsHistoryMapperProvider, Provider transactionDetailsMapperProvider,
      Provider localeProvider, Provider wishListsMapperProvider,
      Provider customerMapperProvider, Provider clubCardMapperProvider,
      Provider searchSuggestDataMapperProvider, Provider preferencesManagerProvider,
      Provider featureFlagsRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.authorizedApiProvider = authorizedApiProvider;
    this.productMapperProvider = productMapperProvider;
    this.metaDataAdapterProvider = metaDataAdapterProvider;
    this.fulfilmentDataMapperProvider = fulfilmentDataMapperProvider;
    this.productInStoreMapperProvider = productInStoreMapperProvider;
    this.storeMetaV2DataMapperProvider = storeMetaV2DataMapperProvider;
    this.storePdpDataAdapterProvider = storePdpDataAdapterProvider;
    this.basketDataMapperProvider = basketDataMapperProvider;
    this.orderSummariesDataMapperProvider = orderSummariesDataMapperProvider;
    this.orderDetailsDataMapperProvider = orderDetailsDataMapperProvider;
    this.suggestionsRequestComposerProvider = suggestionsRequestComposerProvider;
    this.transactionsHistoryMapperProvider = transactionsHistoryMapperProvider;
    this.transactionDetailsMapperProvider = transactionDetailsMapperProvider;
    this.localeProvider = localeProvider;
    this.wishListsMapperProvider = wishListsMapperProvider;
    this.customerMapperProvider = customerMapperProvider;
    this.clubCardMapperProvider = clubCardMapperProvider;
    this.searchSuggestDataMapperProvider = searchSuggestDataMapperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  /**
   * Static entry point that forwards all twenty-one Providers to the constructor unchanged and in
   * the same order.
   */
  public static ChannelRepositoryFactory create(Provider apiProvider,
      Provider authorizedApiProvider, Provider productMapperProvider,
      Provider metaDataAdapterProvider, Provider fulfilmentDataMapperProvider,
      Provider productInStoreMapperProvider, Provider storeMetaV2DataMapperProvider,
      Provider storePdpDataAdapterProvider, Provider basketDataMapperProvider,
      Provider orderSummariesDataMapperProvider, Provider orderDetailsDataMapperProvider,
      Provider suggestionsRequestComposerProvider, Provider transactionsHistoryMapperProvider,
      Provider transactionDetailsMapperProvider, Provider localeProvider,
      Provider wishListsMapperProvider, Provider customerMapperProvider,
      Provider clubCardMapperProvider, Provider searchSuggestDataMapperProvider,
      Provider preferencesManagerProvider, Provider featureFlagsRepositoryProvider) {
    return new ChannelRepositoryFactory(apiProvider, authorizedApiProvider, productMapperProvider, metaDataAdapterProvider, fulfilmentDataMapperProvider, productInStoreMapperProvider, storeMetaV2DataMapperProvider, storePdpDataAdapterProvider, basketDataMapperProvider, orderSummariesDataMapperProvider, orderDetailsDataMapperProvider, suggestionsRequestComposerProvider, transactionsHistoryMapperProvider, transactionDetailsMapperProvider, localeProvider, wishListsMapperProvider, customerMapperProvider, clubCardMapperProvider, searchSuggestDataMapperProvider, preferencesManagerProvider, featureFlagsRepositoryProvider);
  }

  /**
   * Builds the repository straight from resolved dependencies, so a caller can skip the Providers
   * entirely. Unlike get(), its parameters are typed, so most wrong types are compile errors here.
   * The two Mapper arguments can still be swapped without error.
   */
  public static ChannelRepositoryImpl newInstance(MobileChannelApi api,
      BasketWishListApi authorizedApi, ProductMapper productMapper, Mapper metaDataAdapter,
      FulfilmentOptionsMapper fulfilmentDataMapper, ProductInStoreMapper productInStoreMapper,
      StoreMetaMapper storeMetaV2DataMapper, Mapper storePdpDataAdapter,
      BasketMapper basketDataMapper, OrderSummaryMapper orderSummariesDataMapper,
      OrderDetailsMapper orderDetailsDataMapper, UrlBuilder suggestionsRequestComposer,
      TransactionsHistoryMapper transactionsHistoryMapper,
      TransactionDetailsMapper transactionDetailsMapper, Locale locale,
      WishListMapper wishListsMapper, CustomerMapper customerMapper,
      ChannelClubCardMapper clubCardMapper, SearchSuggestMapper searchSuggestDataMapper,
      PreferencesManager preferencesManager, FeatureFlagRepository featureFlagsRepository) {
    return new ChannelRepositoryImpl(api, authorizedApi, productMapper, metaDataAdapter, fulfilmentDataMapper, productInStoreMapper, storeMetaV2DataMapper, storePdpDataAdapter, basketDataMapper, orderSummariesDataMapper, orderDetailsDataMapper, suggestionsRequestComposer, transactionsHistoryMapper, transactionDetailsMapper, locale, wishListsMapper, customerMapper, clubCardMapper, searchSuggestDataMapper, preferencesManager, featureFlagsRepository);
  }

  @Override
  public ChannelRepositoryImpl get() {
    // Arguments are evaluated left to right, so the Providers are queried in field order, from the
    // MobileChannelApi through to the FeatureFlagRepository. If one throws, later ones are not
    // queried and no repository is built. A Provider bound to the wrong type fails at its cast
    // with ClassCastException before the constructor runs.
    return newInstance((MobileChannelApi) apiProvider.get(), (BasketWishListApi) authorizedApiProvider.get(), (ProductMapper) productMapperProvider.get(), (Mapper) metaDataAdapterProvider.get(), (FulfilmentOptionsMapper) fulfilmentDataMapperProvider.get(), (ProductInStoreMapper) productInStoreMapperProvider.get(), (StoreMetaMapper) storeMetaV2DataMapperProvider.get(), (Mapper) storePdpDataAdapterProvider.get(), (BasketMapper) basketDataMapperProvider.get(), (OrderSummaryMapper) orderSummariesDataMapperProvider.get(), (OrderDetailsMapper) orderDetailsDataMapperProvider.get(), (UrlBuilder) suggestionsRequestComposerProvider.get(), (TransactionsHistoryMapper) transactionsHistoryMapperProvider.get(), (TransactionDetailsMapper) transactionDetailsMapperProvider.get(), (Locale) localeProvider.get(), (WishListMapper) wishListsMapperProvider.get(), (CustomerMapper) customerMapperProvider.get(), (ChannelClubCardMapper) clubCardMapperProvider.get(), (SearchSuggestMapper) searchSuggestDataMapperProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (FeatureFlagRepository) featureFlagsRepositoryProvider.get());
  }
}
