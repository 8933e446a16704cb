/*
 * Dagger factory for ClassResolver backed by CoreModule2.provideDefaultStore, which takes no
 * arguments and is called again on each get().
 */
package com.velnerix.bbm.app.di;

import app.navigation2.ClassResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatsServiceFactory implements Factory<ClassResolver> {
  private final CoreModule2 module;

  public StatsServiceFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public ClassResolver get() {
    return provideStatsService(module);
  }

  public static StatsServiceFactory create(CoreModule2 module) {
    return new StatsServiceFactory(module);
  }

  public static ClassResolver provideStatsService(CoreModule2 instance) {
    // Throws NullPointerException rather than returning a null ClassResolver.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultStore());
  }
}
