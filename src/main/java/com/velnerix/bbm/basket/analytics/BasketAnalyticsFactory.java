/*
 * Builds BasketAnalytics from an event listener, account settings and preferences. It does so
 * either through a Factory instance that holds three providers, or through the static
 * createInstance when the values are already resolved.
 */
package com.velnerix.bbm.basket.analytics;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.config2.AccountSettings;

import analytics.tracking.EventListener;

import app.storage.PreferencesManager;

public final class BasketAnalyticsFactory implements Factory<BasketAnalytics> {
  /**
   * The three providers are kept, not their values, so each get call asks all of them again.
   */
  private final Provider<EventListener> gatewayProvider;

  private final Provider<AccountSettings> repositoryProvider;

  private final Provider<PreferencesManager> mapperProvider;

  public BasketAnalyticsFactory(Provider<EventListener> gatewayProvider,
      Provider<AccountSettings> repositoryProvider, Provider<PreferencesManager> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BasketAnalytics get() {
    // Java evaluates arguments left to right, so the providers are queried in gateway, repository,
    // mapper order before the new instance is built.
    return createInstance(gatewayProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static BasketAnalyticsFactory create(Provider<EventListener> gatewayProvider,
      Provider<AccountSettings> repositoryProvider, Provider<PreferencesManager> mapperProvider) {
    return new BasketAnalyticsFactory(gatewayProvider, repositoryProvider, mapperProvider);
  }

  public static BasketAnalytics createInstance(EventListener gateway,
      AccountSettings repository, PreferencesManager mapper) {
    return new BasketAnalytics(gateway, repository, mapper);
  }
}
