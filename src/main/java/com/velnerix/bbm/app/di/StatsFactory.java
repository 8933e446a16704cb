/*
 * Dagger factory for FragmentFactory that returns the result of CoreModule2.provideHelper,
 * throwing NullPointerException if that result is null.
 */
package com.velnerix.bbm.app.di;

import app.navigation2.FragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatsFactory implements Factory<FragmentFactory> {
  private final CoreModule2 module;

  public StatsFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public FragmentFactory get() {
    // Nothing is cached, so each call reaches the module again.
    return provideStats(module);
  }

  public static StatsFactory create(CoreModule2 module) {
    return new StatsFactory(module);
  }

  public static FragmentFactory provideStats(CoreModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelper());
  }
}
