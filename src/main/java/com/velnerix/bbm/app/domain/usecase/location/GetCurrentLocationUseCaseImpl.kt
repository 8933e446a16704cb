/*
 * Gets a one-off current location after checking settings and permission in a fixed order. Only
 * when location is enabled and permission is granted does it subscribe. It then reads
 * locationUpdates with a 10-second timeout and falls back to settingsUpdates. The work runs on
 * ioScheduler and is observed on mainScheduler, and results and errors are routed through
 * GetLocationCallbacks.
 */
package com.velnerix.bbm.app.domain.usecase.location

import com.velnerix.bbm.app.location.LocationAvailability2
import com.velnerix.bbm.app.location.LocationStreams
import com.velnerix.bbm.app.permission.PermissionCallbacks
import java.util.concurrent.TimeUnit
import app.async.cancel.BasePresenter
import rx.Scheduler

class GetCurrentLocationUseCaseImpl(
    private val locationRepository: LocationStreams,
    private val permissionManager: PermissionCallbacks,
    private val locationSettingsManager: LocationAvailability2,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : BasePresenter(), GetCurrentLocationUseCase {

    /**
     * If locationUpdates emits nothing for 10 seconds, the timeout error triggers the switch to
     * settingsUpdates.
     */
    private fun requestLocation(callback: GetLocationUseCase.GetLocationCallback) {
        locationRepository.locationUpdates()
            .timeout(10, TimeUnit.SECONDS)
            // On timeout or error, fall back to the other location stream
            .onErrorResumeNext { locationRepository.settingsUpdates() }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { GetLocationCallbacks.notifyLocationSuccess(callback, it) },
                { GetLocationCallbacks.notifyLocationError(callback, it) }
            )
            .let { subscription = it }
    }

    override fun getLocation(callback: GetLocationUseCase.GetLocationCallback) {
        // Cancels any earlier request before a new one can start.
        subscription.unsubscribe()

        // Branch order matters: location enabled is checked before any permission state, and only
        // the granted branch subscribes.
        when {
            !locationSettingsManager.isLocationEnabled() -> callback.onLocationTimeout()
            permissionManager.isPermissionGranted() -> requestLocation(callback)
            // Example: location enabled, permission not granted and rationale required gives
            // onLocationPermissionDenied. With no rationale required, it gives
            // onLocationSettingsPending.
            permissionManager.isRationaleRequired() -> callback.onLocationPermissionDenied()
            else -> callback.onLocationSettingsPending()
        }
    }
}
