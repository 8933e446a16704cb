package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.notifications.FcmRegistrar;

/**
 * Has no dependencies. FcmRegistrar comes from AppModule3.provideFallbackHandler each time get()
 * runs.
 */
public final class SettingsRepositoryFactory implements Factory<FcmRegistrar> {
  private final AppModule3 module;

  public SettingsRepositoryFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public FcmRegistrar get() {
    return provideSettingsRepository(module);
  }

  public static SettingsRepositoryFactory create(AppModule3 module) {
    return new SettingsRepositoryFactory(module);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static FcmRegistrar provideSettingsRepository(AppModule3 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFallbackHandler());
  }
}
