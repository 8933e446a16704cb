/*
 * Builds the location-tracking use case for Dagger from a LocationStreams, a PermissionCallbacks,
 * a LocationAvailability2 and two Scheduler values. get() reads all five providers per call and
 * forwards the values through newInstance. newInstance constructs a GetCurrentLocationUseCaseImpl
 * but returns it as GetCurrentLocationUseCase, so callers see only the interface; create only
 * wraps the providers.
 */
package com.velnerix.bbm.app.domain.usecase.location;

import javax.inject.Provider;

import com.velnerix.bbm.app.location.LocationAvailability2;
import com.velnerix.bbm.app.location.LocationStreams;
import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;

import rx.Scheduler;

/**
 * Declared as a factory of the interface, not of the implementation that newInstance builds.
 */
public final class LocationTrackingUseCaseFactory implements Factory<GetCurrentLocationUseCase> {
  private final Provider<LocationStreams> locationRepositoryProvider;

  private final Provider<PermissionCallbacks> permissionManagerProvider;

  /**
   * Supplies the LocationAvailability2, the third constructor argument.
   */
  private final Provider<LocationAvailability2> locationSettingsManagerProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share the type Scheduler. Swapping them anywhere in
   * this class still compiles, so their order must be kept by hand.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Supplies the main Scheduler, kept last in every argument list here.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public LocationTrackingUseCaseFactory(Provider<LocationStreams> locationRepositoryProvider,
      Provider<PermissionCallbacks> permissionManagerProvider,
      Provider<LocationAvailability2> locationSettingsManagerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.locationSettingsManagerProvider = locationSettingsManagerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public GetCurrentLocationUseCase get() {
    // The io scheduler must come before the main scheduler. The compiler cannot catch a swap
    // because both are Scheduler.
    return newInstance(locationRepositoryProvider.get(), permissionManagerProvider.get(), locationSettingsManagerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, so callers must pass io before main
   * here too.
   */
  public static LocationTrackingUseCaseFactory create(
      Provider<LocationStreams> locationRepositoryProvider,
      Provider<PermissionCallbacks> permissionManagerProvider,
      Provider<LocationAvailability2> locationSettingsManagerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new LocationTrackingUseCaseFactory(locationRepositoryProvider, permissionManagerProvider, locationSettingsManagerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Returns the interface type, so code built on this method cannot reach
   * GetCurrentLocationUseCaseImpl members without a cast.
   */
  public static GetCurrentLocationUseCase newInstance(LocationStreams locationRepository,
      PermissionCallbacks permissionManager,
      LocationAvailability2 locationSettingsManager, Scheduler ioScheduler, Scheduler mainScheduler) {
    return new GetCurrentLocationUseCaseImpl(locationRepository, permissionManager, locationSettingsManager, ioScheduler, mainScheduler);
  }
}
