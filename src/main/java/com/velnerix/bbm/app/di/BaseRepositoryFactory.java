/*
 * Dagger factory that produces GlobalBannerState from an ActivityLifecycleTracker by calling
 * AppModule.provideAppLifecycleTracker, with nothing cached between get() calls.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.base.ActivityLifecycleTracker;
import com.velnerix.bbm.app.base.GlobalBannerState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseRepositoryFactory implements Factory<GlobalBannerState> {
  private final AppModule module;

  private final Provider<ActivityLifecycleTracker> dependencyProvider;

  public BaseRepositoryFactory(AppModule module,
      Provider<ActivityLifecycleTracker> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public GlobalBannerState get() {
    // Each call asks the tracker provider again, so whether the tracker is shared depends on that
    // provider's own scope.
    return provideBase(module, dependencyProvider.get());
  }

  public static BaseRepositoryFactory create(AppModule module,
      Provider<ActivityLifecycleTracker> dependencyProvider) {
    return new BaseRepositoryFactory(module, dependencyProvider);
  }

  public static GlobalBannerState provideBase(AppModule instance,
      ActivityLifecycleTracker dependency) {
    // A null from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifecycleTracker(dependency));
  }
}
