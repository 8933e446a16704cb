/*
 * Dagger factory for the app Locale. get() reads AccountSettings from a raw provider and hands it
 * to AppModule.provideAppLocale, which returns the Locale built from it.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import app.config2.AccountSettings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocaleFactory implements Factory<Locale> {
  private final AppModule module;

  private final javax.inject.Provider providerProvider;

  public LocaleFactory(AppModule module, javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Locale get() {
    return provideLocale(module, (AccountSettings) providerProvider.get());
  }

  public static LocaleFactory create(AppModule module,
      javax.inject.Provider providerProvider) {
    return new LocaleFactory(module, providerProvider);
  }

  // The module is asked again on each get(), so the Locale follows whatever AccountSettings the
  // provider yields at that moment; a null result throws NullPointerException instead of reaching
  // callers.
  public static Locale provideLocale(AppModule instance, AccountSettings accountSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLocale(accountSettings));
  }
}
