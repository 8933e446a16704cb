/*
 * Supplies the platform LocationManager by handing a Context from contextProvider to
 * LocationModule.locationManager each time get() runs.
 */
package com.velnerix.bbm.app.location;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationManagerFactory implements Factory<LocationManager> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationManagerFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(module, contextProvider.get());
  }

  public static LocationManagerFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationManagerFactory(module, contextProvider);
  }

  public static LocationManager provideLocationManager(LocationModule instance, Context context) {
    // Throws a NullPointerException if the module method returns null, so a missing
    // LocationManager fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.locationManager(context));
  }
}
