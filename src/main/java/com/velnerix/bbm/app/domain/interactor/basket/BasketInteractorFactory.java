/*
 * A Dagger factory that builds an AddToBasketInteractor from four providers: basket use case,
 * product fetcher, feature flags and a PreferencesManager. Callers obtain the factory through
 * create and then call get.
 */
package com.velnerix.bbm.app.domain.interactor.basket;

import app.storage.PreferencesManager;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductFetcher;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

public final class BasketInteractorFactory implements Factory<AddToBasketInteractor> {
  private final Provider<BasketUseCase> basketUseCaseProvider;

  private final Provider<ProductFetcher> productUseCaseProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  /**
   * Despite its name, this field supplies the PreferencesManager that becomes the interactor's
   * fourth constructor argument.
   */
  private final Provider<PreferencesManager> analyticsProvider;

  public BasketInteractorFactory(Provider<BasketUseCase> basketUseCaseProvider,
      Provider<ProductFetcher> productUseCaseProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<PreferencesManager> analyticsProvider) {
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddToBasketInteractor get() {
    return newInstance(basketUseCaseProvider.get(), productUseCaseProvider.get(), featureFlagsProvider.get(), analyticsProvider.get());
  }

  public static BasketInteractorFactory create(
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<ProductFetcher> productUseCaseProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<PreferencesManager> analyticsProvider) {
    return new BasketInteractorFactory(basketUseCaseProvider, productUseCaseProvider, featureFlagsProvider, analyticsProvider);
  }

  /**
   * Builds the interactor directly from ready-made dependencies, with no providers involved. The
   * arguments are passed to the constructor in the same order they are given here.
   */
  public static AddToBasketInteractor newInstance(BasketUseCase basketUseCase,
      ProductFetcher productUseCase, FeatureFlagRepository featureFlags, PreferencesManager analytics) {
    return new AddToBasketInteractor(basketUseCase, productUseCase, featureFlags, analytics);
  }
}
