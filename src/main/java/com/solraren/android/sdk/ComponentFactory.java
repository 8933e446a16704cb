package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A collection of methods to create components.
 *
 * It acts as a factory for {@link SessionTracker}, based on the provided {@link LifecycleContext} and
 * {@link SessionConfig}.
 */
public final class ComponentFactory {

  @NonNull
  public final LifecycleContext timeSource;
  @NonNull
  public final SessionConfig settings;

  public ComponentFactory(@NonNull LifecycleContext clock, @NonNull SessionConfig settings) {
    this.timeSource = clock;
    this.settings = settings;
  }

  /**
   * Static creators need no factory state, and each call returns a new object.
   */
  @NonNull
  public static DataProcessor createDataProcessor() {
    return new DataProcessor();
  }

  @NonNull
  public static ReservedSlot createReservedSlot() {
    return new ReservedSlot();
  }

  @NonNull
  public static ViewPagerFinder createViewPagerFinder() {
    return ViewPagerFinder.INSTANCE;
  }

  /**
   * Each call builds a new SessionTracker, and all of them share this clock and settings.
   */
  @NonNull
  public final SessionTracker createSessionTracker() {
    return new SessionTracker(timeSource, settings);
  }

}
