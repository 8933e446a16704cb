/*
 * Lets code that depends on GlobalBannerLoader receive whatever the module builds from a
 * GlobalBannerContentLoader, so the concrete loader stays behind the interface type.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.globalbanner.GlobalBannerLoader;
import com.velnerix.bbm.app.domain.globalbanner.GlobalBannerContentLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding GlobalBannerLoader to the module's result for a GlobalBannerContentLoader.
 * The module is called again on every get().
 */
public final class ProvideDomainPolicyFactory implements Factory<GlobalBannerLoader> {
  private final AppProvidersModule module;

  private final Provider<GlobalBannerContentLoader> sourceProvider;

  public ProvideDomainPolicyFactory(AppProvidersModule module, Provider<GlobalBannerContentLoader> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GlobalBannerLoader get() {
    // The content loader is pulled from its provider first, so whether that instance is shared or
    // new depends on how the provider is scoped.
    return provideDomainPolicy(module, sourceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It stores the module and provider without
   * calling either.
   */
  public static ProvideDomainPolicyFactory create(AppProvidersModule module, Provider<GlobalBannerContentLoader> sourceProvider) {
    return new ProvideDomainPolicyFactory(module, sourceProvider);
  }

  public static GlobalBannerLoader provideDomainPolicy(AppProvidersModule module,
      GlobalBannerContentLoader source) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideDomainPolicy(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
