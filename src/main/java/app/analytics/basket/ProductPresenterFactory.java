/*
 * Dagger factory that builds a BasketAnalyticsTracker from an EventListener and an
 * ActionDispatcher. The constructor and create() only store the two providers. Nothing is resolved
 * until get() runs. Each get() call pulls one value from each provider and passes them to the
 * static providePresenter. That method constructs a new tracker every time, so this factory never
 * reuses an instance.
 */
package app.analytics.basket;

import javax.inject.Provider;

import analytics.tracking.ActionDispatcher;
import analytics.tracking.EventListener;

import dagger.internal.Factory;

public final class ProductPresenterFactory implements Factory<BasketAnalyticsTracker> {
  private final Provider<EventListener> listenerProvider;

  private final Provider<ActionDispatcher> dispatcherProvider;

  public ProductPresenterFactory(
      Provider<EventListener> listenerProvider, Provider<ActionDispatcher> dispatcherProvider) {
    this.listenerProvider = listenerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProductPresenterFactory create(
      Provider<EventListener> listenerProvider, Provider<ActionDispatcher> dispatcherProvider) {
    return new ProductPresenterFactory(listenerProvider, dispatcherProvider);
  }

  public static BasketAnalyticsTracker providePresenter(
      EventListener listener, ActionDispatcher dispatcher) {
    return new BasketAnalyticsTracker(listener, dispatcher);
  }

  @Override
  public BasketAnalyticsTracker get() {
    return providePresenter(listenerProvider.get(), dispatcherProvider.get());
  }
}
