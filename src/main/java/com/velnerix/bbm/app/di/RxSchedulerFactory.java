/*
 * Dagger factory for RetryWithDelay. get() asks NetworkModule2.provideRetryPolicy for the
 * instance, with no injected inputs, and throws NullPointerException if it returns null.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.rxjava.RetryWithDelay;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxSchedulerFactory implements Factory<RetryWithDelay> {
  private final NetworkModule2 module;

  public RxSchedulerFactory(NetworkModule2 module) {
    this.module = module;
  }

  @Override
  public RetryWithDelay get() {
    return provideRxScheduler(module);
  }

  public static RxSchedulerFactory create(NetworkModule2 module) {
    return new RxSchedulerFactory(module);
  }

  // Each get() calls the module again, so any sharing of the instance depends on NetworkModule2.
  public static RetryWithDelay provideRxScheduler(NetworkModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetryPolicy());
  }
}
