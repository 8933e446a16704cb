/*
 * Builds a LocationPermissionObserver for Dagger from a single PermissionCallbacks provider,
 * reading it on each get() and passing it through newInstance to the constructor.
 */
package com.velnerix.bbm.app.domain.usecase.location;

import javax.inject.Provider;

import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;

public final class LocationPermissionRequestFactory implements Factory<LocationPermissionObserver> {
  /**
   * Supplies the PermissionCallbacks handed to each new observer.
   */
  private final Provider<PermissionCallbacks> locationPermissionManagerProvider;

  public LocationPermissionRequestFactory(
      Provider<PermissionCallbacks> locationPermissionManagerProvider) {
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  @Override
  public LocationPermissionObserver get() {
    // No instance is cached, so each call yields a new observer.
    return newInstance(locationPermissionManagerProvider.get());
  }

  public static LocationPermissionRequestFactory create(
      Provider<PermissionCallbacks> locationPermissionManagerProvider) {
    return new LocationPermissionRequestFactory(locationPermissionManagerProvider);
  }

  public static LocationPermissionObserver newInstance(
      PermissionCallbacks locationPermissionManager) {
    return new LocationPermissionObserver(locationPermissionManager);
  }
}
