/*
 * Dagger factory for ProductAnalyticsTracker. get() resolves four providers, and newInstance
 * passes their values, in the same order, to the tracker's constructor. create() is a static
 * wrapper around the constructor.
 */
package bbm.browse.product.details.analytics;

import analytics.tracking.EventListener;

import app.common.OriginLinkTracker;
import app.config2.AccountSettings;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.storage.PreferencesManager;

public final class ProductDetailsAnalyticsFactory implements Factory<ProductAnalyticsTracker> {
  
  private final Provider<EventListener> gateway;

  /**
   * Field names do not match types: sessionProvider gives OriginLinkTracker, repositoryProvider
   * gives AccountSettings and gateway gives EventListener.
   */
  private final Provider<OriginLinkTracker> sessionProvider;

  private final Provider<AccountSettings> repositoryProvider;

  private final Provider<PreferencesManager> resourcesProvider;

  public ProductDetailsAnalyticsFactory(Provider<EventListener> gateway, Provider<OriginLinkTracker> sessionProvider, Provider<AccountSettings> repositoryProvider, Provider<PreferencesManager> resourcesProvider) {
    this.gateway = gateway;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProductAnalyticsTracker get() {
    // Each call resolves every provider and builds a new tracker.
    return newInstance(gateway.get(), sessionProvider.get(), repositoryProvider.get(), resourcesProvider.get());
  }

  public static ProductDetailsAnalyticsFactory create(Provider<EventListener> gateway, Provider<OriginLinkTracker> sessionProvider, Provider<AccountSettings> repositoryProvider, Provider<PreferencesManager> resourcesProvider) {
    return new ProductDetailsAnalyticsFactory(gateway, sessionProvider, repositoryProvider, resourcesProvider);
  }

  /**
   * Can be called directly with ready values, without going through the providers.
   */
  public static ProductAnalyticsTracker newInstance(EventListener gateway, OriginLinkTracker sessionProvider, AccountSettings repositoryProvider, PreferencesManager resourcesProvider) {
    return new ProductAnalyticsTracker(gateway, sessionProvider, repositoryProvider, resourcesProvider);
  }
}
