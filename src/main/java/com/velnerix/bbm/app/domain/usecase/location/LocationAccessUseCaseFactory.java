package com.velnerix.bbm.app.domain.usecase.location;

import javax.inject.Provider;

import com.velnerix.bbm.app.location.LocationStreams;
import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;

import rx.h_2;

/**
 * Builds a new CurrentLocationFetcher on every get(), reading all four providers again each time.
 */
public final class LocationAccessUseCaseFactory implements Factory<CurrentLocationFetcher> {
  private final Provider<LocationStreams> locationRepositoryProvider;

  private final Provider<PermissionCallbacks> permissionManagerProvider;

  /**
   * Both scheduler providers are typed h_2, so a swapped assignment or argument compiles without
   * error.
   */
  private final Provider<h_2> ioSchedulerProvider;

  private final Provider<h_2> mainSchedulerProvider;

  public LocationAccessUseCaseFactory(Provider<LocationStreams> locationRepositoryProvider,
      Provider<PermissionCallbacks> permissionManagerProvider,
      Provider<h_2> ioSchedulerProvider, Provider<h_2> mainSchedulerProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public CurrentLocationFetcher get() {
    // Keep the io scheduler before the main scheduler. Nothing in the types enforces it.
    return newInstance(locationRepositoryProvider.get(), permissionManagerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static LocationAccessUseCaseFactory create(
      Provider<LocationStreams> locationRepositoryProvider,
      Provider<PermissionCallbacks> permissionManagerProvider,
      Provider<h_2> ioSchedulerProvider, Provider<h_2> mainSchedulerProvider) {
    return new LocationAccessUseCaseFactory(locationRepositoryProvider, permissionManagerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * ioScheduler and mainScheduler share a type, so their order must match the
   * CurrentLocationFetcher constructor by hand.
   */
  public static CurrentLocationFetcher newInstance(LocationStreams locationRepository,
      PermissionCallbacks permissionManager, h_2 ioScheduler, h_2 mainScheduler) {
    return new CurrentLocationFetcher(locationRepository, permissionManager, ioScheduler, mainScheduler);
  }
}
