/*
 * Dagger factory that builds a FulfilmentGroupMapper from an AccountSettings and a LeadTimeMapper.
 * The two providers are only stored at construction. Each get() then pulls one value from each
 * provider and hands them to newInstance, so every call returns a new mapper.
 */
package com.velnerix.bbm.app.mapper.order;

import app.delivery.mapper.LeadTimeMapper;

import app.config2.AccountSettings;

import dagger.internal.Factory;

public final class OrderConverterFactory implements Factory {
  
  private final javax.inject.Provider accountSettingsProvider;
  
  private final javax.inject.Provider leadTimeMapperProvider;
  
  public OrderConverterFactory(final javax.inject.Provider accountSettingsProvider,
      final javax.inject.Provider leadTimeMapperProvider) {
    this.accountSettingsProvider = accountSettingsProvider;
    this.leadTimeMapperProvider = leadTimeMapperProvider;
  }
  
  public static OrderConverterFactory create(final javax.inject.Provider accountSettingsProvider,
      final javax.inject.Provider leadTimeMapperProvider) {
    return new OrderConverterFactory(accountSettingsProvider, leadTimeMapperProvider);
  }
  
  @Override
  public FulfilmentGroupMapper get() {
    // Raw providers return Object, so each value is cast to the type the constructor expects. A
    // provider wired to the wrong type compiles but fails here with ClassCastException.
    return newInstance((AccountSettings) accountSettingsProvider.get(),
        (LeadTimeMapper) leadTimeMapperProvider.get());
  }
  
  public static FulfilmentGroupMapper newInstance(
      final app.config2.AccountSettings accountSettings,
      final app.delivery.mapper.LeadTimeMapper leadTimeMapper) {
    return new FulfilmentGroupMapper(accountSettings, leadTimeMapper);
  }
}
