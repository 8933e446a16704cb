/*
 * Loads details for one autocomplete prediction. fetchDetails looks up the prediction's publicId
 * through the maps source on the io scheduler. On the main scheduler it hands the loaded
 * LocalityDetails, paired with the original prediction, to the DetailsListener. Failures go to the
 * inherited handleError, and the subscription is stored in the inherited subscription property.
 */
package com.velnerix.bbm.placesearch.domain.usecase

import app.async.cancel.BasePresenter
import app.async.cancel.Callback2
import com.velnerix.bbm.app.domain.model.LocalityDetails
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.app.repository.maps.MapsSource
import rx.Scheduler

class PredictionDetailsUseCase(
    private val woosmapRepository: MapsSource,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : BasePresenter() {

    interface DetailsListener : Callback2 {
        /**
         * The prediction is passed back next to its details, so the listener receives both the
         * selection and what was loaded for it in one call.
         */
        fun onDetailsLoaded(
            prediction: AutocompletePredictionDetails,
            placeDetails: LocalityDetails
        )
    }

    /**
     * The lookup key is the prediction's publicId; the prediction object itself is kept in the
     * closure and returned unchanged alongside the loaded details.
     */
    fun fetchDetails(predictionDetails: AutocompletePredictionDetails, callback: DetailsListener) {
        val subscription = woosmapRepository.searchStores(predictionDetails.publicId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { details: LocalityDetails ->
                    callback.onDetailsLoaded(
                        predictionDetails,
                        details
                    )
                },
                { throwable: Throwable ->
                    handleError(
                        throwable,
                        callback
                    )
                }
            )

        this.subscription = subscription
    }
}
