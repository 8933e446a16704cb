package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Period;

/**
 * Supplies the Period from AppModule3.provideOneYearPeriod. It has no dependencies, but the module
 * is called on every get().
 */
public final class PeriodFactory implements Factory<Period> {
  private final AppModule3 module;

  public PeriodFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public Period get() {
    return providePeriod(module);
  }

  public static PeriodFactory create(AppModule3 module) {
    return new PeriodFactory(module);
  }

  public static Period providePeriod(AppModule3 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOneYearPeriod());
  }
}
