/*
 * Returns the Scheduler from AppModule2.provideIoScheduler. The module is the only dependency, so
 * no Provider is consulted.
 */
package com.velnerix.bbm.app.di;

import rx.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoSchedulerFactory implements Factory<Scheduler> {
  private final AppModule2 module;

  public IoSchedulerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static IoSchedulerFactory create(AppModule2 module) {
    return new IoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(AppModule2 instance) {
    // The module method runs on every call, and a null from it causes an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
