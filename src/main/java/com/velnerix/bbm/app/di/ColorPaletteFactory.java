/*
 * Dagger factory for Resolver that delegates to AnalyticsAndColorModule.provideColorPalette, which
 * yields a new NullResolver on each call.
 */
package com.velnerix.bbm.app.di;

import app.text.Resolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorPaletteFactory implements Factory<Resolver> {
  private final AnalyticsAndColorModule module;

  public ColorPaletteFactory(AnalyticsAndColorModule module) {
    this.module = module;
  }

  @Override
  public Resolver get() {
    return provideColorPalette(module);
  }

  public static ColorPaletteFactory create(AnalyticsAndColorModule module) {
    return new ColorPaletteFactory(module);
  }

  public static Resolver provideColorPalette(AnalyticsAndColorModule instance) {
    // The non-null check throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideColorPalette());
  }
}
