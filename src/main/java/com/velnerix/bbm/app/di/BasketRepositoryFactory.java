/*
 * Exposes a FavouriteStoreRepositoryImpl as a BasketByStoreSource by passing it through
 * RepositoryModule.provideBasketRepository. The repository comes from the field named
 * requestProvider, is fetched on each get(), and goes to the static provision method.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.basket.BasketByStoreSource;
import com.velnerix.bbm.app.repository.basket.FavouriteStoreRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketRepositoryFactory implements Factory<BasketByStoreSource> {
  private final RepositoryModule module;

  private final Provider<FavouriteStoreRepositoryImpl> requestProvider;

  public BasketRepositoryFactory(RepositoryModule module,
      Provider<FavouriteStoreRepositoryImpl> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public BasketByStoreSource get() {
    // Nothing is cached, so two calls run the module method twice on whatever the Provider returns
    // each time.
    return provideBasketRepository(module, requestProvider.get());
  }

  public static BasketRepositoryFactory create(RepositoryModule module,
      Provider<FavouriteStoreRepositoryImpl> requestProvider) {
    return new BasketRepositoryFactory(module, requestProvider);
  }

  public static BasketByStoreSource provideBasketRepository(RepositoryModule instance,
      FavouriteStoreRepositoryImpl request) {
    // A null result from provideBasketRepository raises an exception here, so callers may rely on
    // a non-null source.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketRepository(request));
  }
}
