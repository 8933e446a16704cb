/*
 * Dagger factory that builds a CustomerMapper from a DateFormatter2 and an AccountSettings, each
 * taken from its own provider.
 */
package com.velnerix.bbm.app.net.model.customer;

import javax.inject.Provider;

import app.config2.AccountSettings;
import com.velnerix.bbm.app.utils.DateFormatter2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomerMapper_Factory implements Factory<CustomerMapper> {
  /**
   * Raw provider whose value is cast to DateFormatter2 in get().
   */
  private final Provider localizedDateFormatterProvider;

  /**
   * Raw provider whose value is cast to AccountSettings in get().
   */
  private final Provider appConfigProvider;

  public CustomerMapper_Factory(Provider localizedDateFormatterProvider, Provider appConfigProvider) {
    this.localizedDateFormatterProvider = localizedDateFormatterProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CustomerMapper get() {
    // Both providers are queried on every call, the formatter first, and a new mapper is returned
    // each time.
    return newInstance((DateFormatter2) localizedDateFormatterProvider.get(), (AccountSettings) appConfigProvider.get());
  }

  public static CustomerMapper_Factory create(Provider localizedDateFormatterProvider,
      Provider appConfigProvider) {
    return new CustomerMapper_Factory(localizedDateFormatterProvider, appConfigProvider);
  }

  /**
   * Direct construction path that bypasses the providers. Its argument order matches the
   * CustomerMapper constructor: formatter, then settings.
   */
  public static CustomerMapper newInstance(DateFormatter2 localizedDateFormatter,
      AccountSettings appConfig) {
    return new CustomerMapper(localizedDateFormatter, appConfig);
  }
}
