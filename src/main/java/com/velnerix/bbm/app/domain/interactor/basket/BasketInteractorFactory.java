package com.velnerix.bbm.app.domain.interactor.basket;

import app.storage.PreferencesManager;

import inject.Provider2;

import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductFetcher;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

/**
 * Every get() resolves all four providers again and builds a new AddToBasketInteractor. Any reuse
 * depends on how the providers are scoped.
 */
public final class BasketInteractorFactory implements Factory<AddToBasketInteractor> {
  private final Provider2<BasketUseCase> basketUseCaseProvider;

  private final Provider2<ProductFetcher> productUseCaseProvider;

  private final Provider2<FeatureFlagRepository> featureFlagsProvider;

  private final Provider2<PreferencesManager> analyticsProvider;

  public BasketInteractorFactory(Provider2<BasketUseCase> basketUseCaseProvider,
      Provider2<ProductFetcher> productUseCaseProvider,
      Provider2<FeatureFlagRepository> featureFlagsProvider,
      Provider2<PreferencesManager> analyticsProvider) {
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddToBasketInteractor get() {
    // Argument order must match the AddToBasketInteractor constructor: basket use case, product
    // fetcher, feature flags, then preferences.
    return newInstance(basketUseCaseProvider.get(), productUseCaseProvider.get(), featureFlagsProvider.get(), analyticsProvider.get());
  }

  public static BasketInteractorFactory create(
      Provider2<BasketUseCase> basketUseCaseProvider,
      Provider2<ProductFetcher> productUseCaseProvider,
      Provider2<FeatureFlagRepository> featureFlagsProvider,
      Provider2<PreferencesManager> analyticsProvider) {
    return new BasketInteractorFactory(basketUseCaseProvider, productUseCaseProvider, featureFlagsProvider, analyticsProvider);
  }

  /**
   * Builds the interactor directly from ready instances, without going through providers.
   */
  public static AddToBasketInteractor newInstance(BasketUseCase basketUseCase,
      ProductFetcher productUseCase, FeatureFlagRepository featureFlags, PreferencesManager analytics) {
    return new AddToBasketInteractor(basketUseCase, productUseCase, featureFlags, analytics);
  }
}
