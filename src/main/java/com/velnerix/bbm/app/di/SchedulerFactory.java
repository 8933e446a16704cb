package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.h_2;

/**
 * Supplies the h_2 from AppModule2.provideMainThreadScheduler. The module is called again on every
 * get().
 */
public final class SchedulerFactory implements Factory<h_2> {
  private final AppModule2 module;

  public SchedulerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public h_2 get() {
    return provideScheduler(module);
  }

  public static SchedulerFactory create(AppModule2 module) {
    return new SchedulerFactory(module);
  }

  public static h_2 provideScheduler(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadScheduler());
  }
}
