/*
 * Dagger factory for Clock: each get() calls AppModule2.provideDateTimeProvider anew with no other
 * inputs, and a null result throws NullPointerException.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory implements Factory<Clock> {
  private final AppModule2 module;

  public UtilsFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideUtils(module);
  }

  public static UtilsFactory create(AppModule2 module) {
    return new UtilsFactory(module);
  }

  public static Clock provideUtils(AppModule2 instance) {
    // No caching here; any sharing of the Clock comes from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeProvider());
  }
}
