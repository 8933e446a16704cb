/*
 * Exposes a GlobalBannerContentRepositoryImpl as the GlobalBannerContentRepository binding through
 * RepositoryModule.provideGlobalBannerContentRepository. get() resolves the implementation from
 * the provider, then passes it to the static method. That method calls the module and rejects a
 * null result.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import banner.GlobalBannerContentRepository;
import banner.GlobalBannerContentRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityRepositoryFactory implements Factory<GlobalBannerContentRepository> {
  private final RepositoryModule module;

  private final Provider<GlobalBannerContentRepositoryImpl> provider;

  public SecurityRepositoryFactory(RepositoryModule module,
      Provider<GlobalBannerContentRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GlobalBannerContentRepository get() {
    // The implementation provider is consulted on every call, so no instance is held by this
    // factory.
    return provideSecurityRepository(module, provider.get());
  }

  public static SecurityRepositoryFactory create(RepositoryModule module,
      Provider<GlobalBannerContentRepositoryImpl> provider) {
    return new SecurityRepositoryFactory(module, provider);
  }

  public static GlobalBannerContentRepository provideSecurityRepository(RepositoryModule instance,
      GlobalBannerContentRepositoryImpl provider) {
    // The module's result is returned as is when non-null. A null raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalBannerContentRepository(provider));
  }
}
