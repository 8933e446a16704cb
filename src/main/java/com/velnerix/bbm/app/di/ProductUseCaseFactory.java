/*
 * Supplies ProductFetcher by passing a FrequentlyBoughtProductsUseCase to
 * AppModule2.provideProductUseCase. get() obtains that use case from its Provider and delegates to
 * provideProductUseCase. As a result, the same null check guards both the Provider path and direct
 * static calls.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.product.FrequentlyBoughtProductsUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductUseCaseFactory implements Factory<ProductFetcher> {
  private final AppModule2 module;

  private final Provider<FrequentlyBoughtProductsUseCase> requestProvider;

  public ProductUseCaseFactory(AppModule2 module,
      Provider<FrequentlyBoughtProductsUseCase> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ProductUseCaseFactory create(AppModule2 module,
      Provider<FrequentlyBoughtProductsUseCase> requestProvider) {
    return new ProductUseCaseFactory(module, requestProvider);
  }

  public static ProductFetcher provideProductUseCase(AppModule2 module,
      FrequentlyBoughtProductsUseCase request) {
    // A NullPointerException here means the module returned null.
    return Preconditions.checkNotNullFromProvides(module.provideProductUseCase(request));
  }

  @Override
  public ProductFetcher get() {
    // Resolves the dependency again on each call; nothing is cached.
    return provideProductUseCase(module, requestProvider.get());
  }
}
