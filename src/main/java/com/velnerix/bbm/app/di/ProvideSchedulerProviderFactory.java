/*
 * Returns AppModule2.provideSchedulerProvider() on each get(). Unlike the other factories here, it
 * needs no provider input, only the module.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.dispatchers.SchedulerProvider;

public final class ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule2 module;

  /**
   * The module is the only state this factory holds.
   */
  public ProvideSchedulerProviderFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static ProvideSchedulerProviderFactory create(AppModule2 module) {
    return new ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(AppModule2 instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
