/*
 * Dagger factory that builds a new GlobalBannerTracker from the Clock provider on every get or
 * create call. It caches nothing, so each call yields a fresh object, and newInstance is only a
 * static alias for the constructor.
 */
package com.velnerix.bbm.app.base;

import com.velnerix.bbm.app.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorPresenterFactory implements Factory<GlobalBannerTracker> {
  private final Provider<Clock> dependencyProvider;

  public ErrorPresenterFactory(Provider<Clock> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public GlobalBannerTracker get() {
    return create();
  }

  public GlobalBannerTracker create() {
    return new GlobalBannerTracker(dependencyProvider.get());
  }

  public static ErrorPresenterFactory newInstance(Provider<Clock> dependencyProvider) {
    return new ErrorPresenterFactory(dependencyProvider);
  }
}
