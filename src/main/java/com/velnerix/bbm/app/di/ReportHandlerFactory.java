/*
 * get() pulls a CrashReporter from its provider and hands it to the module; a null tree throws
 * NullPointerException instead of being injected.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.reports.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

import javax.inject.Provider;

/**
 * Supplies the Timber.Tree that AppModule2.provideCrashReportingTree builds from a CrashReporter.
 * Nothing is cached, so every get() builds a new one.
 */
public final class ReportHandlerFactory implements Factory<Timber.Tree> {
  private final AppModule2 module;

  private final Provider<CrashReporter> provider;

  public ReportHandlerFactory(AppModule2 module, Provider<CrashReporter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Timber.Tree get() {
    // A new CrashReporter is requested on each call too, unless its own binding is scoped.
    return provideReportHandler(module, provider.get());
  }

  public static ReportHandlerFactory create(AppModule2 module,
      Provider<CrashReporter> provider) {
    return new ReportHandlerFactory(module, provider);
  }

  public static Timber.Tree provideReportHandler(AppModule2 instance,
      CrashReporter reporter) {
    // Static so the tree can be built from a module and reporter without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReportingTree(reporter));
  }
}
