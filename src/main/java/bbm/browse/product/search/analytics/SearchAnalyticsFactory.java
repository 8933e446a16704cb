/*
 * Builds SearchAnalytics from an event listener and a preferences manager. get takes one value
 * from each provider, the listener first, and passes them to newInstance, which constructs a new
 * SearchAnalytics on every call. Callers that already hold both values can call newInstance
 * directly, and create only wraps the constructor.
 */
package bbm.browse.product.search.analytics;

import analytics.tracking.EventListener;

import app.storage.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchAnalyticsFactory implements Factory<SearchAnalytics> {
  private final Provider<PreferencesManager> prefsProvider;

  private final Provider<EventListener> userWorkflowTrackerProvider;

  public SearchAnalyticsFactory(Provider<EventListener> userWorkflowTrackerProvider,
      Provider<PreferencesManager> prefsProvider) {
    this.userWorkflowTrackerProvider = userWorkflowTrackerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static SearchAnalyticsFactory create(Provider<EventListener> userWorkflowTrackerProvider,
      Provider<PreferencesManager> prefsProvider) {
    return new SearchAnalyticsFactory(userWorkflowTrackerProvider, prefsProvider);
  }

  public static SearchAnalytics newInstance(EventListener userWorkflowTracker,
      PreferencesManager prefs) {
    return new SearchAnalytics(userWorkflowTracker, prefs);
  }

  @Override
  public SearchAnalytics get() {
    return newInstance(userWorkflowTrackerProvider.get(), prefsProvider.get());
  }
}
