package com.velnerix.bbm.app.di;

import provider.Provider2;

import com.velnerix.bbm.app.utils.Clock;
import com.velnerix.bbm.app.utils.DateFormatter2;

import app.config2.AccountSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

/**
 * Builds DateFormatter2 from a locale, a fallback locale, AccountSettings and a Clock via
 * AppModule4.provideLocalizedDateFormatter.
 */
public final class LocaleFormatterFactory implements Factory<DateFormatter2> {
  private final AppModule4 module;

  /**
   * Both locale providers share the type Provider2<Locale>. Swapping them in the constructor or
   * create still compiles, but passes the fallback as the primary locale.
   */
  private final Provider2<Locale> localeProvider;

  private final Provider2<Locale> fallbackLocaleProvider;

  private final Provider2<AccountSettings> inputProvider;

  /**
   * This provider supplies the Clock, which is passed as the last argument.
   */
  private final Provider2<Clock> settingsProvider;

  public LocaleFormatterFactory(AppModule4 module, Provider2<Locale> localeProvider,
      Provider2<Locale> fallbackLocaleProvider, Provider2<AccountSettings> inputProvider,
      Provider2<Clock> settingsProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.fallbackLocaleProvider = fallbackLocaleProvider;
    this.inputProvider = inputProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DateFormatter2 get() {
    return provideFormatter(module, localeProvider.get(), fallbackLocaleProvider.get(), inputProvider.get(), settingsProvider.get());
  }

  public static LocaleFormatterFactory create(AppModule4 module,
      Provider2<Locale> localeProvider, Provider2<Locale> fallbackLocaleProvider,
      Provider2<AccountSettings> inputProvider, Provider2<Clock> settingsProvider) {
    return new LocaleFormatterFactory(module, localeProvider, fallbackLocaleProvider, inputProvider, settingsProvider);
  }

  /**
   * A null module result throws NullPointerException.
   */
  public static DateFormatter2 provideFormatter(AppModule4 instance, Locale locale,
      Locale fallback, AccountSettings tenantConfig, Clock clock) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizedDateFormatter(locale, fallback, tenantConfig, clock));
  }
}
