package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation2.IntentFactory;

/**
 * Supplies the IntentFactory returned by CoreModule2.provideStore. A null result throws
 * NullPointerException rather than being injected.
 */
public final class SettingsFactory implements Factory<IntentFactory> {
  private final CoreModule2 module;

  public SettingsFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public IntentFactory get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(CoreModule2 module) {
    return new SettingsFactory(module);
  }

  public static IntentFactory provideSettings(CoreModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStore());
  }
}
