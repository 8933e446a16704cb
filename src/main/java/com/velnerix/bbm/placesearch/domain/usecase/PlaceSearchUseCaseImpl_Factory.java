/*
 * Builds a LocalitySearchUseCase in two steps: the constructor takes a MapsSource and the I/O and
 * main Schedulers, then PlaceSearchEngine_MembersInjector writes the session UUID into its
 * requestId field. Each get() asks all four providers and returns a new use case.
 */
package com.velnerix.bbm.placesearch.domain.usecase;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.velnerix.bbm.app.repository.maps.MapsSource;

import java.util.UUID;

import rx.Scheduler;

public final class PlaceSearchUseCaseImpl_Factory implements Factory<LocalitySearchUseCase> {
  private final Provider<MapsSource> mapsSourceProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The UUID is not a constructor argument; it reaches the use case only through the field
   * injection in get().
   */
  private final Provider<UUID> sessionIdProvider;

  public PlaceSearchUseCaseImpl_Factory(Provider<MapsSource> mapsSourceProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<UUID> sessionIdProvider) {
    this.mapsSourceProvider = mapsSourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  public static PlaceSearchUseCaseImpl_Factory create(Provider<MapsSource> mapsSourceProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<UUID> sessionIdProvider) {
    return new PlaceSearchUseCaseImpl_Factory(mapsSourceProvider, ioSchedulerProvider, mainSchedulerProvider, sessionIdProvider);
  }

  /**
   * The returned use case has no requestId from this factory; a caller using this method directly
   * has to inject the session id itself.
   */
  public static LocalitySearchUseCase newInstance(MapsSource mapsSource, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new LocalitySearchUseCase(mapsSource, ioScheduler, mainScheduler);
  }

  @Override
  public LocalitySearchUseCase get() {
    LocalitySearchUseCase instance = newInstance(mapsSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // Runs after construction, so the constructor cannot see this factory's UUID in requestId; the
    // UUID goes in as the sessionId argument.
    PlaceSearchEngine_MembersInjector.injectSessionId(instance, sessionIdProvider.get());
    return instance;
  }
}
