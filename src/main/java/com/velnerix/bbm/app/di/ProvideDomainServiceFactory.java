/*
 * Supplies StoreFulfilmentLookup. On each get() a StoreFulfilmentLookupImpl is taken from its
 * provider, and whatever the module's provideDomainService makes of it is returned.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.account.StoreFulfilmentLookup;
import com.velnerix.bbm.app.domain.account.StoreFulfilmentLookupImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDomainServiceFactory implements Factory<StoreFulfilmentLookup> {
  private final AppProvidersModule module;

  private final Provider<StoreFulfilmentLookupImpl> sourceProvider;

  /**
   * Only stores the module and provider, so building the factory triggers no lookup; nothing is
   * resolved until get() runs.
   */
  public ProvideDomainServiceFactory(AppProvidersModule module, Provider<StoreFulfilmentLookupImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StoreFulfilmentLookup get() {
    return provideDomainService(module, sourceProvider.get());
  }

  public static ProvideDomainServiceFactory create(AppProvidersModule module, Provider<StoreFulfilmentLookupImpl> sourceProvider) {
    return new ProvideDomainServiceFactory(module, sourceProvider);
  }

  public static StoreFulfilmentLookup provideDomainService(AppProvidersModule module,
      StoreFulfilmentLookupImpl source) {
    // The module must not return null; if it does, NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(module.provideDomainService(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
