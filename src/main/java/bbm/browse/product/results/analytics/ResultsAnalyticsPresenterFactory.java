/*
 * Builds a SearchAnalyticsTracker from four dependencies. An instance of the factory holds four
 * providers. On each get it asks every provider for one value, in the order settings, link
 * tracker, preferences, event listener, and hands them to newInstance. Callers that already have
 * the values can call newInstance directly, and create does nothing beyond the constructor.
 * Because newInstance always calls the tracker's constructor, each get yields a new tracker.
 */
package bbm.browse.product.results.analytics;

import app.common.OriginLinkTracker;
import app.config2.AccountSettings;
import app.storage.PreferencesManager;

import analytics.tracking.EventListener;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ResultsAnalyticsPresenterFactory implements Factory<SearchAnalyticsTracker> {
  private final Provider<AccountSettings> appSettingsProvider;

  /**
   * Despite the name dispatcherProvider, this supplies the OriginLinkTracker that newInstance
   * passes as the tracker's second argument.
   */
  private final Provider<OriginLinkTracker> dispatcherProvider;

  private final Provider<PreferencesManager> prefsProvider;

  private final Provider<EventListener> userWorkflowTrackerProvider;

  public ResultsAnalyticsPresenterFactory(
      Provider<AccountSettings> appSettingsProvider,
      Provider<OriginLinkTracker> dispatcherProvider,
      Provider<PreferencesManager> prefsProvider,
      Provider<EventListener> userWorkflowTrackerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
    this.userWorkflowTrackerProvider = userWorkflowTrackerProvider;
  }

  public static ResultsAnalyticsPresenterFactory create(
      Provider<AccountSettings> appSettingsProvider,
      Provider<OriginLinkTracker> dispatcherProvider,
      Provider<PreferencesManager> prefsProvider,
      Provider<EventListener> userWorkflowTrackerProvider) {
    return new ResultsAnalyticsPresenterFactory(appSettingsProvider, dispatcherProvider, prefsProvider, userWorkflowTrackerProvider);
  }

  public static SearchAnalyticsTracker newInstance(AccountSettings appSettings,
      OriginLinkTracker dispatcher, PreferencesManager prefs, EventListener userWorkflowTracker) {
    return new SearchAnalyticsTracker(appSettings, dispatcher, prefs, userWorkflowTracker);
  }

  @Override
  public SearchAnalyticsTracker get() {
    return newInstance(appSettingsProvider.get(), dispatcherProvider.get(), prefsProvider.get(), userWorkflowTrackerProvider.get());
  }
}
