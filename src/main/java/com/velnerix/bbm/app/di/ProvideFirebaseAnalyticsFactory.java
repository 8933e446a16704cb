/*
 * Gets a FirebaseAnalytics object from AppModule.provideFirebaseAnalytics and passes it the
 * Android Context supplied by its provider. Each get() reads the Context and calls the module
 * again.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import javax.inject.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  /**
   * This provider is read on each call, so the Context passed is whatever the provider returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  public ProvideFirebaseAnalyticsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static ProvideFirebaseAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    // A null result throws NullPointerException and never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
