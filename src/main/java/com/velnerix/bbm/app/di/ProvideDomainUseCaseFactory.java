/*
 * Provides ProductFulfilmentLookup for injection. Each get() draws a ProductFulfilmentLookupImpl
 * from its provider, hands it to the module's provideDomainUseCase and null-checks the result.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.device.ProductFulfilmentLookup;
import com.velnerix.bbm.app.domain.device.ProductFulfilmentLookupImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDomainUseCaseFactory implements Factory<ProductFulfilmentLookup> {
  private final AppProvidersModule module;

  private final Provider<ProductFulfilmentLookupImpl> sourceProvider;

  public ProvideDomainUseCaseFactory(AppProvidersModule module, Provider<ProductFulfilmentLookupImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ProductFulfilmentLookup get() {
    // The implementation is requested before the module is called, so a failure inside the
    // provider surfaces from get() without the module being invoked.
    return provideDomainUseCase(module, sourceProvider.get());
  }

  public static ProvideDomainUseCaseFactory create(AppProvidersModule module, Provider<ProductFulfilmentLookupImpl> sourceProvider) {
    return new ProvideDomainUseCaseFactory(module, sourceProvider);
  }

  public static ProductFulfilmentLookup provideDomainUseCase(AppProvidersModule module,
      ProductFulfilmentLookupImpl source) {
    // NullPointerException with this message replaces a null result from the module.
    return Preconditions.checkNotNull(module.provideDomainUseCase(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
