/*
 * Builds a FusedLocationSource from four location collaborators: the fused client, the location
 * request, the settings client and the settings request. Each get() pulls a value from every
 * provider in that fixed order and passes them to the constructor. create() and the static builder
 * let callers wire the same thing by hand.
 */
package com.velnerix.bbm.app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationControllerFactory implements Factory<com.velnerix.bbm.app.location.FusedLocationSource> {
  private final Provider<FusedLocationProviderClient> clientProvider;

  private final Provider<LocationRequest> requestProvider;

  private final Provider<SettingsClient> settingsClientProvider;

  private final Provider<LocationSettingsRequest> settingsRequestProvider;

  public LocationControllerFactory(Provider<FusedLocationProviderClient> clientProvider,
      Provider<LocationRequest> requestProvider,
      Provider<SettingsClient> settingsClientProvider,
      Provider<LocationSettingsRequest> settingsRequestProvider) {
    this.clientProvider = clientProvider;
    this.requestProvider = requestProvider;
    this.settingsClientProvider = settingsClientProvider;
    this.settingsRequestProvider = settingsRequestProvider;
  }

  @Override
  public com.velnerix.bbm.app.location.FusedLocationSource get() {
    // Providers are resolved here rather than in the constructor, so dependencies are looked up
    // only when a source is requested; the argument order must match FusedLocationSource's
    // constructor.
    return newLocationController(clientProvider.get(), requestProvider.get(), settingsClientProvider.get(), settingsRequestProvider.get());
  }

  public static LocationControllerFactory create(
      Provider<FusedLocationProviderClient> clientProvider,
      Provider<LocationRequest> requestProvider,
      Provider<SettingsClient> settingsClientProvider,
      Provider<LocationSettingsRequest> settingsRequestProvider) {
    return new LocationControllerFactory(clientProvider, requestProvider, settingsClientProvider,
        settingsRequestProvider);
  }

  /**
   * Static, so callers that already hold the four objects can build a source without any
   * providers.
   */
  public static com.velnerix.bbm.app.location.FusedLocationSource newLocationController(
      FusedLocationProviderClient client, LocationRequest request,
      SettingsClient settingsClient, LocationSettingsRequest settingsRequest) {
    return new com.velnerix.bbm.app.location.FusedLocationSource(client, request, settingsClient, settingsRequest);
  }
}
