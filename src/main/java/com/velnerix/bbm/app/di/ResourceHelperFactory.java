/*
 * Supplies a CiamDay built by AppModule2.provideCiamDay from AccountSettings. get() resolves the
 * settings on every call and forwards them through the static method.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.config2.AccountSettings;
import com.velnerix.bbm.app.utils.CiamDay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceHelperFactory implements Factory<CiamDay> {
  private final AppModule2 module;

  private final Provider<AccountSettings> provider;

  public ResourceHelperFactory(AppModule2 module, Provider<AccountSettings> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CiamDay get() {
    return provideResourceHelper(module, provider.get());
  }

  public static ResourceHelperFactory create(AppModule2 module,
      Provider<AccountSettings> provider) {
    return new ResourceHelperFactory(module, provider);
  }

  public static CiamDay provideResourceHelper(AppModule2 instance, AccountSettings provider) {
    // A null from provideCiamDay is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCiamDay(provider));
  }
}
