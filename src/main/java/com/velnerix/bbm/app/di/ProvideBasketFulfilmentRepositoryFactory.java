/*
 * Exposes a BasketFulfilmentRepositoryImpl as a FulfilmentFetcher by passing it through
 * RepositoryModule.provideBasketFulfilmentRepository. get() takes the implementation from its
 * provider and lets the module method decide what is returned. The factory stores only the module
 * and the provider.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.basketfulfilment.BasketFulfilmentRepositoryImpl;
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBasketFulfilmentRepositoryFactory implements Factory<FulfilmentFetcher> {
  private final RepositoryModule module;

  /**
   * This provider is read inside get() and not at construction, so creating the factory resolves
   * no dependency.
   */
  private final Provider<BasketFulfilmentRepositoryImpl> repositoryProvider;

  public ProvideBasketFulfilmentRepositoryFactory(RepositoryModule module,
      Provider<BasketFulfilmentRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FulfilmentFetcher get() {
    return provideBasketFulfilmentRepository(module, repositoryProvider.get());
  }

  public static ProvideBasketFulfilmentRepositoryFactory create(RepositoryModule module,
      Provider<BasketFulfilmentRepositoryImpl> repositoryProvider) {
    return new ProvideBasketFulfilmentRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static entry point that works without a factory instance. It turns a null module result into
   * NullPointerException.
   */
  public static FulfilmentFetcher provideBasketFulfilmentRepository(RepositoryModule instance,
      BasketFulfilmentRepositoryImpl repositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketFulfilmentRepository(repositoryImpl));
  }
}
