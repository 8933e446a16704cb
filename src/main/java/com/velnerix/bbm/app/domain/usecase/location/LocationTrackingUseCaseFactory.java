package com.velnerix.bbm.app.domain.usecase.location;

import di.Provider2;

import com.velnerix.bbm.app.location.LocationAvailability2;
import com.velnerix.bbm.app.location.LocationStreams;
import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;

import rx.h_2;

/**
 * Builds a new GetCurrentLocationUseCase on every get(), reading all five providers again each
 * time.
 */
public final class LocationTrackingUseCaseFactory implements Factory<GetCurrentLocationUseCase> {
  private final Provider2<LocationStreams> locationRepositoryProvider;

  private final Provider2<PermissionCallbacks> permissionManagerProvider;

  private final Provider2<LocationAvailability2> locationSettingsManagerProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share the type h_2. Swapping them anywhere in
   * this class still compiles, so their order must be kept by hand.
   */
  private final Provider2<h_2> ioSchedulerProvider;

  private final Provider2<h_2> mainSchedulerProvider;

  public LocationTrackingUseCaseFactory(Provider2<LocationStreams> locationRepositoryProvider,
      Provider2<PermissionCallbacks> permissionManagerProvider,
      Provider2<LocationAvailability2> locationSettingsManagerProvider,
      Provider2<h_2> ioSchedulerProvider, Provider2<h_2> mainSchedulerProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.locationSettingsManagerProvider = locationSettingsManagerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public GetCurrentLocationUseCase get() {
    // The io scheduler must come before the main scheduler. The compiler cannot catch a swap
    // because both are h_2.
    return newInstance(locationRepositoryProvider.get(), permissionManagerProvider.get(), locationSettingsManagerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static LocationTrackingUseCaseFactory create(
      Provider2<LocationStreams> locationRepositoryProvider,
      Provider2<PermissionCallbacks> permissionManagerProvider,
      Provider2<LocationAvailability2> locationSettingsManagerProvider,
      Provider2<h_2> ioSchedulerProvider, Provider2<h_2> mainSchedulerProvider) {
    return new LocationTrackingUseCaseFactory(locationRepositoryProvider, permissionManagerProvider, locationSettingsManagerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * The last two parameters have the same type, so their order must match the
   * GetCurrentLocationUseCase constructor exactly.
   */
  public static GetCurrentLocationUseCase newInstance(LocationStreams locationRepository,
      PermissionCallbacks permissionManager,
      LocationAvailability2 locationSettingsManager, h_2 ioScheduler, h_2 mainScheduler) {
    return new GetCurrentLocationUseCase(locationRepository, permissionManager, locationSettingsManager, ioScheduler, mainScheduler);
  }
}
