/*
 * Binds ProviderSource for Dagger, and each call to provideAnalytics builds a separate
 * AnalyticsProviderImpl.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.analytics.ProviderSource;
import dagger.Provides;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsModule {
   @Provides
   @NotNull
   public final ProviderSource provideAnalytics() {
      return new AnalyticsProviderImpl();
   }
}
