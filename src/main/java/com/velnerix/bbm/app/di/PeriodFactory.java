package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Period;

/**
 * Supplies the Period from CoreModule2.provideOneYearPeriod. It has no dependencies, but the module
 * is called on every get().
 */
public final class PeriodFactory implements Factory<Period> {
  private final CoreModule2 module;

  public PeriodFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public Period get() {
    return providePeriod(module);
  }

  public static PeriodFactory create(CoreModule2 module) {
    return new PeriodFactory(module);
  }

  public static Period providePeriod(CoreModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOneYearPeriod());
  }
}
