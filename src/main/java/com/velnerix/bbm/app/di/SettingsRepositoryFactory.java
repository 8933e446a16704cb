/*
 * Supplies FcmRegistrar for injection. create() builds the factory, and a static method serves
 * direct calls that have only a module.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.notifications.FcmRegistrar;

/**
 * Has no dependencies. FcmRegistrar comes from CoreModule2.provideFallbackHandler each time get()
 * runs.
 */
public final class SettingsRepositoryFactory implements Factory<FcmRegistrar> {
  private final CoreModule2 module;

  public SettingsRepositoryFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public FcmRegistrar get() {
    return provideSettingsRepository(module);
  }

  public static SettingsRepositoryFactory create(CoreModule2 module) {
    return new SettingsRepositoryFactory(module);
  }

  public static FcmRegistrar provideSettingsRepository(CoreModule2 instance) {
    // A NullPointerException replaces any null returned by provideFallbackHandler.
    return Preconditions.checkNotNullFromProvides(instance.provideFallbackHandler());
  }
}
