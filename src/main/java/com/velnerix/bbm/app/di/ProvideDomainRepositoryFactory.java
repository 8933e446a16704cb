/*
 * Exposes BasketCountPresenterImpl under the BasketCountPresenter type. get() fetches an
 * implementation from its provider, passes it through the module's provideDomainRepository and
 * returns the module's result.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.basket.BasketCountPresenter;
import com.velnerix.bbm.app.domain.basket.BasketCountPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDomainRepositoryFactory implements Factory<BasketCountPresenter> {
  private final AppProvidersModule module;

  private final Provider<BasketCountPresenterImpl> sourceProvider;

  public ProvideDomainRepositoryFactory(AppProvidersModule module, Provider<BasketCountPresenterImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BasketCountPresenter get() {
    return provideDomainRepository(module, sourceProvider.get());
  }

  public static ProvideDomainRepositoryFactory create(AppProvidersModule module, Provider<BasketCountPresenterImpl> sourceProvider) {
    return new ProvideDomainRepositoryFactory(module, sourceProvider);
  }

  /**
   * Static form of get() for callers that already hold the implementation. It skips the provider
   * but keeps the same null check.
   */
  public static BasketCountPresenter provideDomainRepository(AppProvidersModule module,
      BasketCountPresenterImpl source) {
    // A null from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideDomainRepository(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
