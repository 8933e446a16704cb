/*
 * Dagger factory binding BasketRepository. get() casts the raw provider's value to
 * RemoteCustomerRepository and passes it to RepositoryModule.provideAtgApiRestNetworkManager,
 * returning that result once checkNotNullFromProvides confirms it is not null.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.RemoteCustomerRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductRepositoryFactory implements Factory<BasketRepository> {
  private final RepositoryModule module;

  // Raw provider for RemoteCustomerRepository; it is read on every get(), with no caching in this
  // factory.
  private final javax.inject.Provider providerProvider;

  public ProductRepositoryFactory(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BasketRepository get() {
    return provideProductRepository(module, (RemoteCustomerRepository) providerProvider.get());
  }

  public static ProductRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    return new ProductRepositoryFactory(module, providerProvider);
  }

  // A null from the module throws NullPointerException here rather than being injected.
  public static BasketRepository provideProductRepository(RepositoryModule instance,
      RemoteCustomerRepository remoteCustomerRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAtgApiRestNetworkManager(remoteCustomerRepository));
  }
}
