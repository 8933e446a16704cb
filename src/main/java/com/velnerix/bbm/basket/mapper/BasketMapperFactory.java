/*
 * Builds BasketMapper from preferences and account settings, either through get on a factory
 * holding two providers or through the static createInstance.
 */
package com.velnerix.bbm.basket.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.config2.AccountSettings;

import app.storage.PreferencesManager;

public final class BasketMapperFactory implements Factory<BasketMapper> {
  private final Provider<PreferencesManager> valueProvider;

  private final Provider<AccountSettings> idProvider;

  public BasketMapperFactory(Provider<PreferencesManager> valueProvider,
      Provider<AccountSettings> idProvider) {
    this.valueProvider = valueProvider;
    this.idProvider = idProvider;
  }

  @Override
  public BasketMapper get() {
    // Each call fetches from both providers, preferences first, and returns a new BasketMapper;
    // the providers decide whether those arguments are shared between calls.
    return createInstance(valueProvider.get(), idProvider.get());
  }

  public static BasketMapperFactory create(Provider<PreferencesManager> valueProvider,
      Provider<AccountSettings> idProvider) {
    return new BasketMapperFactory(valueProvider, idProvider);
  }

  public static BasketMapper createInstance(PreferencesManager value, AccountSettings id) {
    return new BasketMapper(value, id);
  }
}
