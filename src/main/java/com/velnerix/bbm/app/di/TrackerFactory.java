/*
 * Dagger factory that supplies EventTracker directly from AppModule3, with no injected inputs.
 */
package com.velnerix.bbm.app.di;

import tracking.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<EventTracker> {
  private final AppModule3 module;

  public TrackerFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public EventTracker get() {
    return provideTracker(module);
  }

  public static TrackerFactory create(AppModule3 module) {
    return new TrackerFactory(module);
  }

  public static EventTracker provideTracker(AppModule3 instance) {
    // provideEventTracker is called on every get(). A null tracker throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTracker());
  }
}
