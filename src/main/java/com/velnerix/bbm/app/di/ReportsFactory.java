/*
 * Dagger factory producing CrashReporter. get() takes a CrashlyticsWrapper from a raw provider and
 * passes it to AppModule.provideCrashReporter, null-checking the result.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.reports.CrashReporter;
import com.velnerix.bbm.app.reports.CrashlyticsWrapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportsFactory implements Factory<CrashReporter> {
  private final AppModule module;

  private final javax.inject.Provider providerProvider;

  public ReportsFactory(AppModule module, javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CrashReporter get() {
    // The cast to CrashlyticsWrapper happens at call time, so a binding of the wrong type throws
    // ClassCastException only when a CrashReporter is requested.
    return provideReports(module, (CrashlyticsWrapper) providerProvider.get());
  }

  public static ReportsFactory create(AppModule module,
      javax.inject.Provider providerProvider) {
    return new ReportsFactory(module, providerProvider);
  }

  // No state is kept here, so repeated requests reach the module each time.
  public static CrashReporter provideReports(AppModule instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter(crashlyticsWrapper));
  }
}
