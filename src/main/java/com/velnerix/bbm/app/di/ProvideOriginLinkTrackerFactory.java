/*
 * Supplies an OriginLinkTracker by calling AppModule.provideAppConfigWrapper with the
 * AccountSettings read from appConfigWrapperProvider. Each get() reads that provider and calls the
 * module again, and nothing is cached.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.config2.AccountSettings;
import app.common.OriginLinkTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOriginLinkTrackerFactory implements Factory<OriginLinkTracker> {
  private final AppModule module;

  private final Provider<AccountSettings> appConfigWrapperProvider;

  public ProvideOriginLinkTrackerFactory(AppModule module,
      Provider<AccountSettings> appConfigWrapperProvider) {
    this.module = module;
    this.appConfigWrapperProvider = appConfigWrapperProvider;
  }

  @Override
  public OriginLinkTracker get() {
    // AccountSettings is resolved before the module runs, so if the provider fails, the module
    // method is never called.
    return provideOriginLinkTracker(module, appConfigWrapperProvider.get());
  }

  public static ProvideOriginLinkTrackerFactory create(AppModule module,
      Provider<AccountSettings> appConfigWrapperProvider) {
    return new ProvideOriginLinkTrackerFactory(module, appConfigWrapperProvider);
  }

  public static OriginLinkTracker provideOriginLinkTracker(AppModule instance,
      AccountSettings appConfigWrapper) {
    // Throws NullPointerException if provideAppConfigWrapper returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigWrapper(appConfigWrapper));
  }
}
