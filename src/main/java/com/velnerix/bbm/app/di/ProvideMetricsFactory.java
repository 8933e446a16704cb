/*
 * Binds the Logger interface by passing a CrashlyticsReporter, taken from its provider, through
 * the module's provideMetrics method on each get().
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.logging.CrashlyticsReporter;
import com.velnerix.bbm.app.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMetricsFactory implements Factory<Logger> {
  private final AppProvidersModule module;

  private final Provider<CrashlyticsReporter> sourceProvider;

  public ProvideMetricsFactory(AppProvidersModule module, Provider<CrashlyticsReporter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Logger get() {
    return provideMetrics(module, sourceProvider.get());
  }

  public static ProvideMetricsFactory create(AppProvidersModule module, Provider<CrashlyticsReporter> sourceProvider) {
    return new ProvideMetricsFactory(module, sourceProvider);
  }

  /**
   * Callers that already hold a reporter can use this directly. The result goes through the same
   * null check as get(), so a null Logger throws NullPointerException with this message.
   */
  public static Logger provideMetrics(AppProvidersModule module, CrashlyticsReporter source) {
    return Preconditions.checkNotNull(module.provideMetrics(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
