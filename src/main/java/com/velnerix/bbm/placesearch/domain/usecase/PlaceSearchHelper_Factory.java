/*
 * Builds a PredictionDetailsUseCase from a MapsSource and two RxJava Schedulers, named for I/O and
 * main-thread work, with one new instance per get() call.
 */
package com.velnerix.bbm.placesearch.domain.usecase;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.velnerix.bbm.app.repository.maps.MapsSource;

import rx.Scheduler;

public final class PlaceSearchHelper_Factory implements Factory<PredictionDetailsUseCase> {
  private final Provider<MapsSource> mapsSourceProvider;

  /**
   * Both scheduler providers have the same type, so only position tells them apart; swapping them
   * at a call site would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PlaceSearchHelper_Factory(Provider<MapsSource> mapsSourceProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.mapsSourceProvider = mapsSourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static PlaceSearchHelper_Factory create(Provider<MapsSource> mapsSourceProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new PlaceSearchHelper_Factory(mapsSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * ioScheduler comes before mainScheduler here and in the constructor call; keep that order in
   * both places, since the compiler cannot catch a mix-up of the two.
   */
  public static PredictionDetailsUseCase newInstance(MapsSource mapsSource, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new PredictionDetailsUseCase(mapsSource, ioScheduler, mainScheduler);
  }

  @Override
  public PredictionDetailsUseCase get() {
    return newInstance(mapsSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
