/*
 * Wraps the fused location client in RxJava observables that each emit one app-level Location, or
 * null, and then complete. locationUpdates first checks the location settings, then registers a
 * callback on the main looper, emits the first fix and completes. It fails with
 * LocationUnavailableException when the provider reports no location. settingsUpdates instead
 * reads the last known location once. Both streams keep only the latest value under backpressure
 * and copy latitude and longitude into the model type.
 */
package com.velnerix.bbm.app.location

import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.velnerix.bbm.place.model.Location
import rx.Emitter
import rx.Observable

class FusedLocationSource(
    private val fusedClient: FusedLocationProviderClient,
    private val locationRequest: LocationRequest,
    private val settingsClient: SettingsClient,
    private val settingsRequest: LocationSettingsRequest
) : LocationStreams {

    /**
     * Each subscription runs its own settings check and callback registration; a null platform
     * location maps to null.
     */
    override fun locationUpdates(): Observable<Location?> =
        Observable
            .create<android.location.Location?>({ emitter ->
                startLocationUpdates(emitter)
            }, Emitter.BackpressureMode.LATEST)
            .map { LocationUpdateMapper.toModelLocation(it) }

    override fun settingsUpdates(): Observable<Location?> =
        Observable
            .create<android.location.Location?>({ emitter ->
                requestLastLocation(emitter)
            }, Emitter.BackpressureMode.LATEST)
            .map { LastLocationMapper.toModelLocation(it) }

    private fun startLocationUpdates(emitter: Emitter<android.location.Location?>) {
        val locationResultCallback = LocationResultCallback(emitter)
        // Shared by the settings success listener and the emitter's cancellation, so unsubscribing
        // before the check succeeds stops updates from being requested.
        val cancelled = AtomicBoolean(false)
        settingsClient
            .checkLocationSettings(settingsRequest)
            .addOnSuccessListener { response ->
                if (!cancelled.get()) {
                    LocationUpdateStarter(this, locationResultCallback).requestUpdates(response)
                    // A second check catches a cancellation that lands while the request is being
                    // made, so the callback is not left registered.
                    if (cancelled.get()) fusedClient.removeLocationUpdates(locationResultCallback)
                }
            }
            .addOnFailureListener { error -> emitter.onError(error) }
        // Removing the callback here also runs when it was never registered.
        emitter.setCancellation {
            cancelled.set(true)
            fusedClient.removeLocationUpdates(locationResultCallback)
        }
    }

    /**
     * Reads the location once; no cancellation hook is set, and a null task result is still
     * emitted before completion.
     */
    private fun requestLastLocation(emitter: Emitter<android.location.Location?>) {
        fusedClient
            .lastLocation
            .addOnSuccessListener(LastLocationEmitter(emitter)::emit)
            .addOnFailureListener { error -> emitter.onError(error) }
    }

    private class LocationResultCallback(
        private val emitter: Emitter<android.location.Location?>
    ) : LocationCallback() {

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // Only an unavailable signal acts, ending the stream with an error; available signals
            // are ignored.
            if (!locationAvailability.isLocationAvailable) {
                emitter.onError(LocationUnavailableException())
            }
        }

        override fun onLocationResult(locationResult: LocationResult) {
            // Completing after the first result means each subscription yields at most one fix.
            emitter.onNext(locationResult.lastLocation)
            emitter.onCompleted()
        }
    }

    private object LocationUpdateMapper {

        fun toModelLocation(location: android.location.Location?): Location? {
            if (location != null) {
                return Location(location.latitude, location.longitude)
            }
            return null
        }
    }

    private class LastLocationEmitter(private val emitter: Emitter<android.location.Location?>) {

        fun emit(location: android.location.Location?) {
            emitter.onNext(location)
            emitter.onCompleted()
        }
    }

    /**
     * Registers the callback with the source's own location request, with delivery on the main
     * looper.
     */
    private class LocationUpdateStarter(
        private val source: FusedLocationSource,
        private val callback: LocationResultCallback
    ) {

        fun requestUpdates(response: LocationSettingsResponse?) {
            source.fusedClient.requestLocationUpdates(
                source.locationRequest,
                callback,
                Looper.getMainLooper()
            )
        }
    }

    private object LastLocationMapper {

        /**
         * Example: a fix at 51.5, -0.1 becomes Location(51.5, -0.1); null stays null.
         */
        fun toModelLocation(location: android.location.Location?): Location? {
            if (location != null) {
                return Location(location.latitude, location.longitude)
            }
            return null
        }
    }
}
