package com.velnerix.bbm.app.domain.usecase.location.postcode;

import com.velnerix.bbm.app.repository.maps.MapsSource;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Dagger factory for PostcodeLookupUseCase. It holds providers rather than instances, so nothing
 * is resolved until get().
 */
public final class PostcodeLookupFactory implements Factory<PostcodeLookupUseCase> {
  private final br.a_2<SchedulerProvider> baseUseCaseProvider;

  private final br.a_2<MapsSource> mapsRepositoryProvider;

  public PostcodeLookupFactory(br.a_2<SchedulerProvider> baseUseCaseProvider,
      br.a_2<MapsSource> mapsRepositoryProvider) {
    this.baseUseCaseProvider = baseUseCaseProvider;
    this.mapsRepositoryProvider = mapsRepositoryProvider;
  }

  public static PostcodeLookupFactory create(br.a_2<SchedulerProvider> baseUseCaseProvider,
      br.a_2<MapsSource> mapsRepositoryProvider) {
    return new PostcodeLookupFactory(baseUseCaseProvider, mapsRepositoryProvider);
  }

  public static PostcodeLookupUseCase newInstance(SchedulerProvider schedulerProvider,
      MapsSource mapsSource) {
    return new PostcodeLookupUseCase(schedulerProvider, mapsSource);
  }

  @Override
  public PostcodeLookupUseCase get() {
    // Each call builds a new use case from fresh provider lookups. The argument order must match
    // the constructor.
    return newInstance(baseUseCaseProvider.get(), mapsRepositoryProvider.get());
  }
}
