/*
 * Dagger factory for java.util.Locale that returns whatever AppModule.provideUkLocale gives, after
 * a null check that throws NullPointerException on null.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LocaleFactory2 implements Factory<Locale> {
  private final AppModule module;

  public LocaleFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    // Nothing is cached here, so each call goes back to the module.
    return provideLocale(module);
  }

  public static LocaleFactory2 create(AppModule module) {
    return new LocaleFactory2(module);
  }

  public static Locale provideLocale(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUkLocale());
  }
}
