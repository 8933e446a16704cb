/*
 * Derives the java.util.Locale binding from an AppConfig2 instance, which the module's
 * provideLocale turns into a Locale on every get().
 */
package com.velnerix.bbm.app.di;

import app.config2.AppConfig2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ProvideLocaleFactory implements Factory<Locale> {
  private final AppProvidersModule module;

  private final Provider<AppConfig2> sourceProvider;

  public ProvideLocaleFactory(AppProvidersModule module, Provider<AppConfig2> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Locale get() {
    // The config is fetched from its provider at each call; nothing is captured at construction.
    return provideLocale(module, sourceProvider.get());
  }

  public static ProvideLocaleFactory create(AppProvidersModule module, Provider<AppConfig2> sourceProvider) {
    return new ProvideLocaleFactory(module, sourceProvider);
  }

  public static Locale provideLocale(AppProvidersModule module, AppConfig2 source) {
    return Preconditions.checkNotNull(module.provideLocale(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
