package com.velnerix.bbm.app.location

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import stubs.location.DeviceLocationClient
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import dagger.Module
import dagger.Provides

/**
 * The device's location: Play services' fused location client and settings client, one
 * high-accuracy fix per request, and the platform LocationManager (are location services on).
 * Play services are not on this host: both clients are the device stand-in (stubs'
 * DeviceLocationClient, the platform provider's fixes).
 */
@Module
class LocationModule {

    @Provides
    fun fusedLocationClient(context: Context): FusedLocationProviderClient = DeviceLocationClient(context)

    @Provides
    fun settingsClient(context: Context): SettingsClient = DeviceLocationClient(context)

    @Provides
    fun locationRequest(): LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS)
            .setMaxUpdates(1)
            .build()

    @Provides
    fun locationSettingsRequest(request: LocationRequest): LocationSettingsRequest =
        LocationSettingsRequest.Builder().addLocationRequest(request).build()

    @Provides
    fun locationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Provides
    fun locationStreams(controller: FusedLocationSource): LocationStreams = controller

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 5_000L
    }
}
