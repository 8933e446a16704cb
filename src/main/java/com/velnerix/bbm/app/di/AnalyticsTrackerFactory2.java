/*
 * Dagger factory that builds ScanAndGoLocalState by handing a PreferencesManager from its provider
 * to AnalyticsModuleQ.provideRepository, then rejecting a null result.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import localstate.ScanAndGoLocalState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.PreferencesManager;

/**
 * Supplies ScanAndGoLocalState through AnalyticsModuleQ.provideRepository, given the
 * PreferencesManager. Each get() resolves the manager and calls the module again.
 */
public final class AnalyticsTrackerFactory2 implements Factory<ScanAndGoLocalState> {
  /**
   * Module whose provideRepository does the construction; every get() call on this factory uses
   * this same module.
   */
  private final AnalyticsModuleQ module;

  private final Provider<PreferencesManager> dependencyProvider;

  public AnalyticsTrackerFactory2(AnalyticsModuleQ module,
      Provider<PreferencesManager> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ScanAndGoLocalState get() {
    // The manager is fetched before the module call, so a failure in that provider stops
    // construction before provideRepository runs.
    return provideAnalyticsTracker(module, dependencyProvider.get());
  }

  public static AnalyticsTrackerFactory2 create(AnalyticsModuleQ module,
      Provider<PreferencesManager> dependencyProvider) {
    return new AnalyticsTrackerFactory2(module, dependencyProvider);
  }

  public static ScanAndGoLocalState provideAnalyticsTracker(AnalyticsModuleQ instance,
      PreferencesManager dependency) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
    // never reaches the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(dependency));
  }
}
