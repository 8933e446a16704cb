/*
 * Dagger factory that builds a new AccessBomTracker from a single EventListener provider on each
 * get() call; create() and newInstance are static wrappers around the two constructors.
 */
package bbm.browse.product.details.analytics;

import analytics.tracking.EventListener;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProductDetailsTrackerFactory implements Factory<AccessBomTracker> {
  
  /**
   * Supplies an EventListener, whatever the name suggests.
   */
  private final Provider<EventListener> sessionProvider;

  public ProductDetailsTrackerFactory(Provider<EventListener> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AccessBomTracker get() {
    return newInstance(sessionProvider.get());
  }

  public static ProductDetailsTrackerFactory create(Provider<EventListener> sessionProvider) {
    return new ProductDetailsTrackerFactory(sessionProvider);
  }

  public static AccessBomTracker newInstance(EventListener sessionProvider) {
    return new AccessBomTracker(sessionProvider);
  }
}
