/*
 * Dagger factory for StringValidator that delegates to AnalyticsAndColorModule.provideColorTheme,
 * so every get() yields the same PostcodeChecker.INSTANCE.
 */
package com.velnerix.bbm.app.di;

import app.validation.StringValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorThemeFactory implements Factory<StringValidator> {
  private final AnalyticsAndColorModule module;

  public ColorThemeFactory(AnalyticsAndColorModule module) {
    this.module = module;
  }

  @Override
  public StringValidator get() {
    return provideColorTheme(module);
  }

  public static ColorThemeFactory create(AnalyticsAndColorModule module) {
    return new ColorThemeFactory(module);
  }

  public static StringValidator provideColorTheme(AnalyticsAndColorModule instance) {
    // Throws NullPointerException if the module returns null, rather than handing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideColorTheme());
  }
}
