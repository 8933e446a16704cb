/*
 * Dagger factory for DateFormatter2 that feeds two locales, account settings and a clock into the
 * module's localized-formatter method. The providers are resolved in constructor order on each
 * get() and passed by position. Their order in the constructor, in create and in provideFormatter
 * must therefore stay aligned.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.utils.Clock;
import com.velnerix.bbm.app.utils.DateFormatter2;

import app.config2.AccountSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LocaleFormatterFactory implements Factory<DateFormatter2> {
  private final AppModule4 module;

  /**
   * Both locale providers share the type Provider<Locale>. Swapping them in the constructor or
   * create still compiles, but passes the fallback as the primary locale.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<Locale> fallbackLocaleProvider;

  /**
   * Supplies the AccountSettings that provideFormatter receives as tenantConfig.
   */
  private final Provider<AccountSettings> inputProvider;

  /**
   * Supplies the Clock, which reaches provideLocalizedDateFormatter as its last argument.
   */
  private final Provider<Clock> settingsProvider;

  public LocaleFormatterFactory(AppModule4 module, Provider<Locale> localeProvider,
      Provider<Locale> fallbackLocaleProvider, Provider<AccountSettings> inputProvider,
      Provider<Clock> settingsProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.fallbackLocaleProvider = fallbackLocaleProvider;
    this.inputProvider = inputProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DateFormatter2 get() {
    // Four lookups run left to right on every call. A failure in an early provider prevents the
    // later ones from running.
    return provideFormatter(module, localeProvider.get(), fallbackLocaleProvider.get(), inputProvider.get(), settingsProvider.get());
  }

  public static LocaleFormatterFactory create(AppModule4 module,
      Provider<Locale> localeProvider, Provider<Locale> fallbackLocaleProvider,
      Provider<AccountSettings> inputProvider, Provider<Clock> settingsProvider) {
    return new LocaleFormatterFactory(module, localeProvider, fallbackLocaleProvider, inputProvider, settingsProvider);
  }

  public static DateFormatter2 provideFormatter(AppModule4 instance, Locale locale,
      Locale fallback, AccountSettings tenantConfig, Clock clock) {
    // Arguments are forwarded in the same positions they arrive. A null formatter from the module
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizedDateFormatter(locale, fallback, tenantConfig, clock));
  }
}
