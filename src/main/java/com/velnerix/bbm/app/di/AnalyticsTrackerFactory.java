/*
 * Supplies the AnalyticsHolder binding by asking AppModule.provideNoOpAnalytics; it needs no other
 * dependencies, so only the module is held.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.analytics.AnalyticsHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsHolder> {
  private final AppModule module;

  public AnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }

  public static AnalyticsTrackerFactory create(AppModule module) {
    return new AnalyticsTrackerFactory(module);
  }

  public static AnalyticsHolder provideAnalyticsTracker(AppModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideNoOpAnalytics());
  }

  @Override
  public AnalyticsHolder get() {
    // Each call asks the module again; nothing is cached in this factory.
    return provideAnalyticsTracker(module);
  }
}
