/*
 * Runs one locality search at a time against the maps source. searchPlaces subscribes to the
 * source's result list on the io scheduler and delivers on the main scheduler. The list goes to
 * notifyResults and any failure to notifyError, and both report to the caller's
 * PlaceSearchCallback. The single subscription field is the only shared state, and cancel drops
 * whichever search is current.
 */
package com.velnerix.bbm.placesearch.domain.usecase

import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.app.repository.maps.MapsSource
import java.util.UUID
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Each searchPlaces call unsubscribes the earlier search before storing its own subscription.
 */
class LocalitySearchUseCase(
    private val woosmapRepository: MapsSource,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : PlaceSearchUseCase {
    lateinit var requestId: UUID

    /**
     * Starts as an already-unsubscribed subscription, so cancel and the first searchPlaces can
     * unsubscribe it without a null check.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    private fun notifyError(
        throwable: Throwable,
        callback: PlaceSearchUseCase.PlaceSearchCallback
    ) {
        // Only a RetrofitException whose kind is NETWORK takes the first branch; any other
        // throwable, including other Retrofit error kinds, takes the second.
        if (throwable is RetrofitException && throwable.kind == RetrofitException.ErrorKind.NETWORK) {
            callback.onLoadingFinished()
        } else {
            callback.onLoadingStarted()
        }
    }

    private fun notifyResults(
        searchTerm: String,
        localities: List<AutocompletePredictionDetails>,
        callback: PlaceSearchUseCase.PlaceSearchCallback
    ) {
        // An empty list goes to onError with the search term, so onPlacesLoaded is only ever
        // called with at least one locality.
        if (localities.isEmpty()) {
            callback.onError(searchTerm)
        } else {
            callback.onPlacesLoaded(localities)
        }
    }

    override fun cancel() {
        subscription.unsubscribe()
    }

    override fun searchPlaces(
        searchTerm: String,
        callback: PlaceSearchUseCase.PlaceSearchCallback
    ) {
        subscription.unsubscribe()
        subscription = woosmapRepository
            .loadMapById(searchTerm)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { list: List<AutocompletePredictionDetails> ->
                    notifyResults(searchTerm, list, callback)
                },
                { throwable: Throwable ->
                    notifyError(throwable, callback)
                }
            )
    }
}
