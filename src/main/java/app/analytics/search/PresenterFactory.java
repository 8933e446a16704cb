/*
 * Dagger factory that builds a SearchBoxAnalytics around the EventListener taken from the injected
 * provider; nothing is cached, so every get() call constructs a new instance.
 */
package app.analytics.search;

import analytics.tracking.EventListener;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory<SearchBoxAnalytics> {
  private final javax.inject.Provider mtrackerProvider;

  public PresenterFactory(javax.inject.Provider mtrackerProvider) {
    this.mtrackerProvider = mtrackerProvider;
  }

  public static PresenterFactory create(javax.inject.Provider mtrackerProvider) {
    return new PresenterFactory(mtrackerProvider);
  }

  public static SearchBoxAnalytics newPresenter(EventListener mtracker) {
    return new SearchBoxAnalytics(mtracker);
  }

  @Override
  public SearchBoxAnalytics get() {
    // The provider is raw, so its value is cast; a binding of any other type fails here with
    // ClassCastException.
    return newPresenter((EventListener) mtrackerProvider.get());
  }
}
