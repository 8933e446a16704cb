/*
 * Builds a BasketMapper from a ProductMapper, the PreferencesManager and AccountSettings. The
 * constructor only stores the three providers. Each get() resolves all three in that order and
 * passes them to newBasketMapper, which calls the BasketMapper constructor.
 */
package com.velnerix.bbm.app.mapper;

import app.config2.AccountSettings;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketMapperFactory implements Factory<BasketMapper> {
  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AccountSettings> accountSettingsProvider;

  public BasketMapperFactory(
      Provider<ProductMapper> productMapperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountSettings> accountSettingsProvider) {
    this.productMapperProvider = productMapperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public BasketMapper get() {
    // Resolving here rather than in the constructor lets the factory exist before its dependencies
    // are ready; each get() yields a new BasketMapper.
    return newBasketMapper(productMapperProvider.get(), preferencesManagerProvider.get(), accountSettingsProvider.get());
  }

  public static BasketMapperFactory create(
      Provider<ProductMapper> productMapperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountSettings> accountSettingsProvider) {
    return new BasketMapperFactory(productMapperProvider, preferencesManagerProvider, accountSettingsProvider);
  }

  /**
   * Static entry point for building a mapper from instances already at hand; the argument order
   * follows the BasketMapper constructor.
   */
  public static BasketMapper newBasketMapper(ProductMapper productMapper,
      PreferencesManager preferencesManager, AccountSettings accountSettings) {
    return new BasketMapper(productMapper, preferencesManager, accountSettings);
  }
}
