/*
 * Supplies the LocationSettingsRequest that LocationModule derives from a LocationRequest. get()
 * first resolves the request from requestProvider and then hands it to the module, so this factory
 * depends on the LocationRequest binding and cannot be resolved without it.
 */
package com.velnerix.bbm.app.location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationSettingsRequestFactory implements Factory<LocationSettingsRequest> {
  private final LocationModule module;

  private final Provider<LocationRequest> requestProvider;

  public LocationSettingsRequestFactory(
      LocationModule module, Provider<LocationRequest> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public LocationSettingsRequest get() {
    return provideLocationSettingsRequest(module, requestProvider.get());
  }

  public static LocationSettingsRequestFactory create(
      LocationModule module, Provider<LocationRequest> requestProvider) {
    return new LocationSettingsRequestFactory(module, requestProvider);
  }

  public static LocationSettingsRequest provideLocationSettingsRequest(LocationModule instance,
      LocationRequest request) {
    // A null returned by the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.locationSettingsRequest(request));
  }
}
