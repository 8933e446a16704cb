/*
 * Dagger factory that builds a HomeAnalyticsTracker from four dependencies: an EventListener, a
 * PreferencesManager, an OriginLinkTracker and a ProviderSource. The instance method get()
 * resolves each stored provider and passes the results to the static newPresenter. newPresenter
 * constructs the tracker, so code outside injection can build one from values it already holds.
 */
package analytics.home;

import analytics.tracking.EventListener;
import app.common.OriginLinkTracker;
import javax.inject.Provider;
import com.velnerix.bbm.app.analytics.ProviderSource;
import dagger.internal.Factory;
import app.storage.PreferencesManager;

public final class PresenterFactory implements Factory<HomeAnalyticsTracker> {
  private final Provider<EventListener> serviceProvider;

  private final Provider<PreferencesManager> viewModelProvider;

  private final Provider<OriginLinkTracker> configProvider;

  private final Provider<ProviderSource> analyticsProvider;

  public PresenterFactory(Provider<EventListener> serviceProvider, Provider<PreferencesManager> viewModelProvider, Provider<OriginLinkTracker> configProvider, Provider<ProviderSource> analyticsProvider) {
    this.serviceProvider = serviceProvider;
    this.viewModelProvider = viewModelProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PresenterFactory create(Provider<EventListener> serviceProvider,
      Provider<PreferencesManager> viewModelProvider, Provider<OriginLinkTracker> configProvider,
      Provider<ProviderSource> analyticsProvider) {
    return new PresenterFactory(serviceProvider, viewModelProvider, configProvider, analyticsProvider);
  }

  /**
   * Builds a tracker from dependencies that are already resolved. The argument order must match
   * the HomeAnalyticsTracker constructor.
   */
  public static HomeAnalyticsTracker newPresenter(EventListener service,
      PreferencesManager viewModel, app.common.OriginLinkTracker config,
      com.velnerix.bbm.app.analytics.ProviderSource analytics) {
    return new HomeAnalyticsTracker(service, viewModel, config, analytics);
  }

  @Override
  public HomeAnalyticsTracker get() {
    // The providers are resolved left to right on every call, and a new tracker is constructed
    // each time, so this factory caches nothing.
    return newPresenter(serviceProvider.get(), viewModelProvider.get(), configProvider.get(), analyticsProvider.get());
  }
}
