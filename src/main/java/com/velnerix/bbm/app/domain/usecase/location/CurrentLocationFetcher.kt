/*
 * Requests a location only when permission is granted, subscribing to the repository's
 * settingsUpdates stream on ioScheduler and observing it on mainScheduler. Each emission goes to
 * onLocationFound, or to onLocationNotAvailable when it is null. A stream error calls
 * onPermissionDenied, and a missing permission calls onRequestFailed without subscribing. The
 * subscription is kept so cancel can stop it.
 */
package com.velnerix.bbm.app.domain.usecase.location

import com.velnerix.bbm.app.location.LocationStreams
import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.place.model.Location
import rx.Scheduler
import rx.subscriptions.Subscriptions

class CurrentLocationFetcher(
    private val locationRepository: LocationStreams,
    private val permissionManager: PermissionCallbacks,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : RequestLocationUseCase {

    /**
     * Starts already unsubscribed, so calling cancel before any request has nothing to stop.
     */
    private var subscription = Subscriptions.unsubscribed()

    override fun cancel() {
        subscription.unsubscribe()
    }

    override fun requestLocation(callback: RequestLocationUseCase.RequestLocationCallback) {
        if (permissionManager.isPermissionGranted()) {
            subscription = locationRepository.settingsUpdates()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { dispatchLocation(it, callback) },
                    { callback.onPermissionDenied() }
                )
        }
        else {
            callback.onRequestFailed()
        }
    }

    private fun dispatchLocation(location: Location?, callback: RequestLocationUseCase.RequestLocationCallback) {
        location?.let { callback.onLocationFound(it) } ?: callback.onLocationNotAvailable()
    }
}
