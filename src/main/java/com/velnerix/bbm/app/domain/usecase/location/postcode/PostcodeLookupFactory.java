/*
 * Builds PostcodeLookupUseCase objects from a SchedulerProvider and a MapsSource. get() pulls both
 * values from the injected providers, while the static newInstance builds one directly when the
 * two values are already at hand.
 */
package com.velnerix.bbm.app.domain.usecase.location.postcode;

import com.velnerix.bbm.app.repository.maps.MapsSource;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class PostcodeLookupFactory implements Factory<PostcodeLookupUseCase> {
  private final javax.inject.Provider<SchedulerProvider> baseUseCaseProvider;

  /**
   * Supplies the MapsSource, the second argument to the PostcodeLookupUseCase constructor.
   */
  private final javax.inject.Provider<MapsSource> mapsRepositoryProvider;

  public PostcodeLookupFactory(javax.inject.Provider<SchedulerProvider> baseUseCaseProvider,
      javax.inject.Provider<MapsSource> mapsRepositoryProvider) {
    this.baseUseCaseProvider = baseUseCaseProvider;
    this.mapsRepositoryProvider = mapsRepositoryProvider;
  }

  public static PostcodeLookupFactory create(javax.inject.Provider<SchedulerProvider> baseUseCaseProvider,
      javax.inject.Provider<MapsSource> mapsRepositoryProvider) {
    return new PostcodeLookupFactory(baseUseCaseProvider, mapsRepositoryProvider);
  }

  public static PostcodeLookupUseCase newInstance(SchedulerProvider schedulerProvider,
      MapsSource mapsSource) {
    return new PostcodeLookupUseCase(schedulerProvider, mapsSource);
  }

  @Override
  public PostcodeLookupUseCase get() {
    // Both providers are asked on every call, so each get() returns a newly constructed use case
    // rather than a shared one.
    return newInstance(baseUseCaseProvider.get(), mapsRepositoryProvider.get());
  }
}
