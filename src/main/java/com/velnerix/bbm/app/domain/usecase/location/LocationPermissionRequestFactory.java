package com.velnerix.bbm.app.domain.usecase.location;

import di.Provider2;

import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;

/**
 * Builds a new LocationPermissionObserver on every get() from the single PermissionCallbacks
 * provider.
 */
public final class LocationPermissionRequestFactory implements Factory<LocationPermissionObserver> {
  private final Provider2<PermissionCallbacks> locationPermissionManagerProvider;

  public LocationPermissionRequestFactory(
      Provider2<PermissionCallbacks> locationPermissionManagerProvider) {
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  @Override
  public LocationPermissionObserver get() {
    return newInstance(locationPermissionManagerProvider.get());
  }

  public static LocationPermissionRequestFactory create(
      Provider2<PermissionCallbacks> locationPermissionManagerProvider) {
    return new LocationPermissionRequestFactory(locationPermissionManagerProvider);
  }

  /**
   * Builds the observer directly from an already-resolved PermissionCallbacks, bypassing the
   * provider.
   */
  public static LocationPermissionObserver newInstance(
      PermissionCallbacks locationPermissionManager) {
    return new LocationPermissionObserver(locationPermissionManager);
  }
}
