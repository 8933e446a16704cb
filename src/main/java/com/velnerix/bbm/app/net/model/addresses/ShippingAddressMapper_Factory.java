/*
 * Dagger factory that builds a ShippingAddressMapper from the AccountSettings its provider
 * supplies.
 */
package com.velnerix.bbm.app.net.model.addresses;

import javax.inject.Provider;

import app.config2.AccountSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShippingAddressMapper_Factory implements Factory<ShippingAddressMapper> {
  /**
   * Untyped provider, so its value must be an AccountSettings for the cast in get() to succeed.
   */
  private final Provider appConfigProvider;

  public ShippingAddressMapper_Factory(Provider appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ShippingAddressMapper get() {
    // The provider is queried on every call, and each call returns a new mapper.
    return newInstance((AccountSettings) appConfigProvider.get());
  }

  public static ShippingAddressMapper_Factory create(Provider appConfigProvider) {
    return new ShippingAddressMapper_Factory(appConfigProvider);
  }

  /**
   * Direct construction path that bypasses the provider, for callers that already hold the
   * settings.
   */
  public static ShippingAddressMapper newInstance(AccountSettings appConfig) {
    return new ShippingAddressMapper(appConfig);
  }
}
