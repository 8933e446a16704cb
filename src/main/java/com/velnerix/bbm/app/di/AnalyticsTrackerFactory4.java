/*
 * Dagger factory that gathers five analytics tracker inputs and turns them into one
 * TrackerProvider through the module's facade method. The module and the five providers are fixed
 * at construction. get() resolves each provider and delegates to the static helper, which calls
 * the module and rejects a null result. The class keeps no state beyond those final references.
 */
package com.velnerix.bbm.app.di;

import analytics.AppsFlyerTracker;
import analytics.FirebaseTracker;
import analytics.TealiumTracker;
import analytics.UrbanAirshipTracker;

import javax.inject.Provider;

import com.velnerix.bbm.app.analytics.BrazeIdentityTracker;
import com.velnerix.bbm.app.analytics.TrackerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Combines five tracker dependencies into one TrackerProvider through
 * CoreModule2.provideAnalyticsFacade. All five are resolved on every get(), so each result uses
 * whatever the providers return at that moment.
 */
public final class AnalyticsTrackerFactory4 implements Factory<TrackerProvider> {
  private final CoreModule2 module;

  private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<UrbanAirshipTracker> urbanAirshipTrackerProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<BrazeIdentityTracker> brazeIdentityTrackerProvider;

  /**
   * Stores references only. No provider is called until get(), so construction succeeds even if a
   * dependency would later fail to build.
   */
  public AnalyticsTrackerFactory4(CoreModule2 module,
      Provider<AppsFlyerTracker> appsFlyerTrackerProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<UrbanAirshipTracker> urbanAirshipTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<BrazeIdentityTracker> brazeIdentityTrackerProvider) {
    this.module = module;
    this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.urbanAirshipTrackerProvider = urbanAirshipTrackerProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.brazeIdentityTrackerProvider = brazeIdentityTrackerProvider;
  }

  @Override
  public TrackerProvider get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order. If
    // an earlier provider throws, the later ones are never asked. The argument order must match
    // the signature of provideAnalyticsTracker.
    return provideAnalyticsTracker(module, appsFlyerTrackerProvider.get(), tealiumTrackerProvider.get(), urbanAirshipTrackerProvider.get(), firebaseTrackerProvider.get(), brazeIdentityTrackerProvider.get());
  }

  public static AnalyticsTrackerFactory4 create(CoreModule2 module,
      Provider<AppsFlyerTracker> appsFlyerTrackerProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<UrbanAirshipTracker> urbanAirshipTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<BrazeIdentityTracker> brazeIdentityTrackerProvider) {
    // Equivalent to the constructor. It lets callers obtain a factory through a static method with
    // the same parameter order.
    return new AnalyticsTrackerFactory4(module, appsFlyerTrackerProvider, tealiumTrackerProvider, urbanAirshipTrackerProvider, firebaseTrackerProvider, brazeIdentityTrackerProvider);
  }

  public static TrackerProvider provideAnalyticsTracker(CoreModule2 instance,
      AppsFlyerTracker appsFlyerTracker, TealiumTracker tealiumTracker,
      UrbanAirshipTracker urbanAirshipTracker, FirebaseTracker firebaseTracker,
      BrazeIdentityTracker brazeIdentityTracker) {
    // The five trackers reach provideAnalyticsFacade in the order they were accepted. A null
    // return from the module becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsFacade(appsFlyerTracker, tealiumTracker, urbanAirshipTracker, firebaseTracker, brazeIdentityTracker));
  }
}
