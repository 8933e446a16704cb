package com.velnerix.bbm.app.di;

import rx.h_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module, with no a_2 inputs.
 */
public final class IoSchedulerFactory implements Factory<h_2> {
  private final AppModule2 module;

  public IoSchedulerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public h_2 get() {
    // Calls provideIoScheduler again on every call.
    return provideIoScheduler(module);
  }

  public static IoSchedulerFactory create(AppModule2 module) {
    return new IoSchedulerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static h_2 provideIoScheduler(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
