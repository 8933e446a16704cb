/*
 * Supplies LocationStreams by passing a FusedLocationSource from controllerProvider to
 * LocationModule.locationStreams. The source is the same type that LocationControllerFactory
 * produces.
 */
package com.velnerix.bbm.app.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationStreamsFactory implements Factory<LocationStreams> {
  private final LocationModule module;

  private final Provider<com.velnerix.bbm.app.location.FusedLocationSource> controllerProvider;

  public LocationStreamsFactory(
      LocationModule module,
      Provider<com.velnerix.bbm.app.location.FusedLocationSource> controllerProvider
  ) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public LocationStreams get() {
    // The source is resolved on every call; whether it is new or shared depends on how its
    // provider is scoped.
    return provideLocationStreams(module, controllerProvider.get());
  }

  public static LocationStreamsFactory create(
      LocationModule module,
      Provider<com.velnerix.bbm.app.location.FusedLocationSource> controllerProvider
  ) {
    return new LocationStreamsFactory(module, controllerProvider);
  }

  public static LocationStreams provideLocationStreams(LocationModule instance,
      com.velnerix.bbm.app.location.FusedLocationSource controller) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.locationStreams(controller));
  }
}
