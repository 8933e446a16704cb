/*
 * No provider fields: the only input is the module, and a null Scheduler from
 * provideMainThreadScheduler throws NullPointerException rather than being returned.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Supplies the Scheduler from AppModule2.provideMainThreadScheduler. The module is called again on every
 * get().
 */
public final class SchedulerFactory implements Factory<Scheduler> {
  private final AppModule2 module;

  public SchedulerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static SchedulerFactory create(AppModule2 module) {
    return new SchedulerFactory(module);
  }

  public static Scheduler provideScheduler(AppModule2 instance) {
    // Static so a caller holding an AppModule2 can get the scheduler without a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadScheduler());
  }
}
