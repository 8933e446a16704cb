/*
 * Supplies an RxJava Scheduler from the module's provideIoScheduler. That method takes no inputs,
 * so this factory has no provider field.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final AppProvidersModule module;

  public ProvideIoSchedulerFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static ProvideIoSchedulerFactory create(AppProvidersModule module) {
    return new ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(AppProvidersModule module) {
    // Each call asks the module again, and a null scheduler is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
