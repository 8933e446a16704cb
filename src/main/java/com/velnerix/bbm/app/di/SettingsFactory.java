package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation2.IntentFactory;

/**
 * Supplies the IntentFactory returned by AppModule3.provideStore. A null result throws
 * NullPointerException rather than being injected.
 */
public final class SettingsFactory implements Factory<IntentFactory> {
  private final AppModule3 module;

  public SettingsFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public IntentFactory get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(AppModule3 module) {
    return new SettingsFactory(module);
  }

  public static IntentFactory provideSettings(AppModule3 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStore());
  }
}
