/*
 * Supplies the LocationRequest defined by LocationModule.locationRequest and needs no other
 * dependencies. A null result is rejected with a NullPointerException before it reaches consumers.
 */
package com.velnerix.bbm.app.location;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRequestFactory implements Factory<LocationRequest> {
  private final LocationModule module;

  public LocationRequestFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    // Each call asks the module again; whether instances are shared depends on the module.
    return provideLocationRequest(module);
  }

  public static LocationRequestFactory create(LocationModule module) {
    return new LocationRequestFactory(module);
  }

  public static LocationRequest provideLocationRequest(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.locationRequest());
  }
}
