/*
 * Supplies the EventListener binding by passing an AnalyticsEventSender to
 * AppModule.provideService. get() fetches the sender from its Provider and delegates to
 * provideEventHandler, so the non-null check applies on both paths.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import analytics.tracking.AnalyticsEventSender;
import analytics.tracking.EventListener;

import javax.inject.Provider;

public final class EventHandlerFactory implements Factory<EventListener> {
  private final AppModule module;

  private final Provider<AnalyticsEventSender> sourceProvider;

  public EventHandlerFactory(AppModule module,
      Provider<AnalyticsEventSender> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static EventHandlerFactory create(AppModule module,
      Provider<AnalyticsEventSender> sourceProvider) {
    return new EventHandlerFactory(module, sourceProvider);
  }

  public static EventListener provideEventHandler(AppModule module,
      AnalyticsEventSender source) {
    // Throws NullPointerException if provideService returns null.
    return Preconditions.checkNotNullFromProvides(module.provideService(source));
  }

  @Override
  public EventListener get() {
    // The sender is requested again on each call; nothing is stored here.
    return provideEventHandler(module, sourceProvider.get());
  }
}
