/*
 * Builds CurrentLocationFetcher objects for Dagger from a LocationStreams, a PermissionCallbacks
 * and two Scheduler values, io first and main second. get() reads all four providers on each call
 * and forwards the values through newInstance to the constructor; create only wraps the providers.
 */
package com.velnerix.bbm.app.domain.usecase.location;

import javax.inject.Provider;

import com.velnerix.bbm.app.location.LocationStreams;
import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;

import rx.Scheduler;

public final class LocationAccessUseCaseFactory implements Factory<CurrentLocationFetcher> {
  /**
   * Supplies the LocationStreams, passed first.
   */
  private final Provider<LocationStreams> locationRepositoryProvider;

  /**
   * Supplies the PermissionCallbacks, passed second.
   */
  private final Provider<PermissionCallbacks> permissionManagerProvider;

  /**
   * Both scheduler providers are typed Scheduler, so a swapped assignment or argument compiles without
   * error.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Supplies the main Scheduler, which must stay fourth in every argument list here.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public LocationAccessUseCaseFactory(Provider<LocationStreams> locationRepositoryProvider,
      Provider<PermissionCallbacks> permissionManagerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public CurrentLocationFetcher get() {
    // Each call builds a new fetcher; the io provider is read before the main one to match the
    // constructor's order.
    return newInstance(locationRepositoryProvider.get(), permissionManagerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static LocationAccessUseCaseFactory create(
      Provider<LocationStreams> locationRepositoryProvider,
      Provider<PermissionCallbacks> permissionManagerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new LocationAccessUseCaseFactory(locationRepositoryProvider, permissionManagerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * The last two parameters are both Scheduler, so only their positions tell io from main.
   */
  public static CurrentLocationFetcher newInstance(LocationStreams locationRepository,
      PermissionCallbacks permissionManager, Scheduler ioScheduler, Scheduler mainScheduler) {
    return new CurrentLocationFetcher(locationRepository, permissionManager, ioScheduler, mainScheduler);
  }
}
