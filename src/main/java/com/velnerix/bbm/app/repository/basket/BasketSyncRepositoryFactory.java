/*
 * Builds a FavouriteStoreRepositoryImpl from a BasketRepository, a TokenSource, a
 * PreferencesManager and a BasketSource. The constructor keeps four raw Providers. get() resolves
 * them in that order, casts them and passes them to newInstance, which constructs a new instance
 * on each call.
 */
package com.velnerix.bbm.app.repository.basket;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;

import app.storage.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BasketSyncRepositoryFactory implements Factory<FavouriteStoreRepositoryImpl> {
  /**
   * Raw Provider: only the BasketRepository cast in get() enforces its type, and only at run time.
   */
  private final Provider basketRepositoryProvider;

  private final Provider tokenSourceProvider;

  private final Provider preferencesManagerProvider;

  private final Provider basketSourceProvider;

  public BasketSyncRepositoryFactory(Provider basketRepositoryProvider, Provider tokenSourceProvider, Provider preferencesManagerProvider, Provider basketSourceProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.basketSourceProvider = basketSourceProvider;
  }

  public static BasketSyncRepositoryFactory create(Provider basketRepositoryProvider, Provider tokenSourceProvider, Provider preferencesManagerProvider, Provider basketSourceProvider) {
    return new BasketSyncRepositoryFactory(basketRepositoryProvider, tokenSourceProvider, preferencesManagerProvider, basketSourceProvider);
  }

  /**
   * Constructs directly from resolved dependencies and performs no checks of its own, so it works
   * without Providers. The basket source must stay the fourth argument.
   */
  public static FavouriteStoreRepositoryImpl newInstance(BasketRepository basketRepository,
      TokenSource tokenSource, PreferencesManager preferencesManager, BasketSource basketSource) {
    return new FavouriteStoreRepositoryImpl(basketRepository, tokenSource, preferencesManager, basketSource);
  }

  @Override
  public FavouriteStoreRepositoryImpl get() {
    return newInstance((BasketRepository) basketRepositoryProvider.get(), (TokenSource) tokenSourceProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (BasketSource) basketSourceProvider.get());
  }
}
