/*
 * Supplies two Dagger bindings: a Resolver that is a new NullResolver on each call, and a
 * StringValidator that is the shared PostcodeChecker.INSTANCE every time.
 */
package com.velnerix.bbm.app.di;

import app.text.NullResolver;
import app.text.Resolver;
import app.validation.PostcodeChecker;
import app.validation.StringValidator;
import dagger.Provides;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsAndColorModule {
   @Provides
   @NotNull
   public final Resolver provideColorPalette() {
      return new NullResolver();
   }

   @Provides
   @NotNull
   public final StringValidator provideColorTheme() {
      return PostcodeChecker.INSTANCE;
   }
}
