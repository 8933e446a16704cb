/*
 * Wraps the platform LocationManager in a LocationServicesChecker. get() pulls a LocationManager
 * from its provider and passes it to newLocationManagerWrapper, which constructs a new checker
 * each time.
 */
package com.velnerix.bbm.app.location;

import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManagerWrapperFactory implements Factory<com.velnerix.bbm.app.location.LocationServicesChecker> {
  private final Provider<LocationManager> locationManagerProvider;

  public LocationManagerWrapperFactory(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public com.velnerix.bbm.app.location.LocationServicesChecker get() {
    return newLocationManagerWrapper(locationManagerProvider.get());
  }

  public static LocationManagerWrapperFactory create(
      Provider<LocationManager> locationManagerProvider) {
    return new LocationManagerWrapperFactory(locationManagerProvider);
  }

  /**
   * Takes the manager directly, so the checker can be built without a provider when wiring by
   * hand.
   */
  public static com.velnerix.bbm.app.location.LocationServicesChecker newLocationManagerWrapper(LocationManager locationManager) {
    return new com.velnerix.bbm.app.location.LocationServicesChecker(locationManager);
  }
}
