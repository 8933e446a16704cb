/*
 * Dagger factory that yields an ExternalUrlRepository by handing an ExternalUrlRepositoryImpl from
 * its provider to AppModule4.provideExternalUrlRepository. Nothing is cached: every get() pulls a
 * fresh value from the provider and calls the module again.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import externalurl.ExternalUrlRepository;
import externalurl.ExternalUrlRepositoryImpl;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<ExternalUrlRepository> {
  private final AppModule4 module;

  private final Provider<ExternalUrlRepositoryImpl> provider;

  public AnalyticsFactory(AppModule4 module,
      Provider<ExternalUrlRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ExternalUrlRepository get() {
    return provideAnalytics(module, provider.get());
  }

  public static AnalyticsFactory create(AppModule4 module,
      Provider<ExternalUrlRepositoryImpl> provider) {
    return new AnalyticsFactory(module, provider);
  }

  public static ExternalUrlRepository provideAnalytics(AppModule4 instance,
      ExternalUrlRepositoryImpl repositoryImpl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalUrlRepository(repositoryImpl));
  }
}
