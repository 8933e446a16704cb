/*
 * get() resolves both providers in order, settings first and then the proxy, and builds a new
 * result each time; a null from the module throws NullPointerException.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.protection.ApiGuardInitializer;
import com.velnerix.bbm.app.net.protection.ApiGuardProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.config2.AccountSettings;

/**
 * Supplies ApiGuardInitializer from NetworkModule2.provideRequestProtection, combining an
 * AccountSettings with an ApiGuardProxy.
 */
public final class ProtectionServiceFactory implements Factory<ApiGuardInitializer> {
  private final NetworkModule2 module;

  private final Provider<AccountSettings> provider;

  /**
   * provider2 supplies the ApiGuardProxy, while provider supplies the AccountSettings.
   */
  private final Provider<ApiGuardProxy> provider2;

  public ProtectionServiceFactory(NetworkModule2 module,
      Provider<AccountSettings> provider, Provider<ApiGuardProxy> provider2) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
  }

  @Override
  public ApiGuardInitializer get() {
    return provideProtectionService(module, provider.get(), provider2.get());
  }

  public static ProtectionServiceFactory create(NetworkModule2 module,
      Provider<AccountSettings> provider, Provider<ApiGuardProxy> provider2) {
    return new ProtectionServiceFactory(module, provider, provider2);
  }

  /**
   * The AccountSettings parameter is named valuesRepository but receives whatever the
   * AccountSettings provider yields; it is passed first to provideRequestProtection.
   */
  public static ApiGuardInitializer provideProtectionService(NetworkModule2 instance,
      AccountSettings valuesRepository, ApiGuardProxy apiGuardProxy) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestProtection(valuesRepository, apiGuardProxy));
  }
}
