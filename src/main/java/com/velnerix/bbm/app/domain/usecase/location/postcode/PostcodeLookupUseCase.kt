/*
 * Looks up nearby maps for a location off the main thread and reports back on the main thread. A
 * null or empty message counts as success and returns the original location, and any other message
 * goes to onError.
 */
package com.velnerix.bbm.app.domain.usecase.location.postcode

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.repository.maps.MapsSource
import com.velnerix.bbm.place.model.Location
import app.dispatchers.SchedulerProvider

class PostcodeLookupUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val woosmapRepository: MapsSource
) : BasePresenter(), PostcodeLookup {
    override fun findLocation(location: Location, callback: PostcodeLookup.Callback) {
        // Drops any lookup still running so that only the latest call's callback fires.
        subscription.unsubscribe()
        woosmapRepository
            .findNearbyMaps(location).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ errorMessage ->
                if (errorMessage.isNullOrEmpty()) callback.onLocationFound(location) else callback.onError(
                    errorMessage
                )
            }, { // Report the requested location even when the lookup fails
                callback.onLocationFound(location)
            }).apply { subscription = this }
    }
}
