/*
 * Supplies a ProviderSource by calling AnalyticsModule.provideAnalytics on each get(). The static
 * provideAnalyticsTracker method does the same work without needing a factory instance.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.analytics.ProviderSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory3 implements Factory<ProviderSource> {
  private final AnalyticsModule module;

  public AnalyticsTrackerFactory3(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public ProviderSource get() {
    return provideAnalyticsTracker(module);
  }

  public static AnalyticsTrackerFactory3 create(AnalyticsModule module) {
    return new AnalyticsTrackerFactory3(module);
  }

  public static ProviderSource provideAnalyticsTracker(AnalyticsModule instance) {
    // A null returned by the module method fails here with a NullPointerException and is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
  }
}
