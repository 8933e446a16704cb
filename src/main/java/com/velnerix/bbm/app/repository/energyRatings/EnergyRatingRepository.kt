/*
 * Adds an energy rating to a product by looking up its energy rating label among the ratings that
 * the base class keeps as additional product data. fullProduct builds a stream from
 * ratingByColour, whose emitter runs subscribe on each subscription. subscribe either searches the
 * stored list or fetches, maps and stores the list first. A missing match is emitted as an error,
 * which fullProduct turns back into the unchanged product.
 */
package com.velnerix.bbm.app.repository.energyRatings

import com.velnerix.bbm.app.domain.model.EnergyRating
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.mapper.EnergyRatingMapper
import com.velnerix.bbm.app.net.api.EnergyRatingsApi
import com.velnerix.bbm.app.repository.AbstractProductDataRepository
import logging.Logger2 as Logger
import rx.Emitter
import rx.Observable

class EnergyRatingRepository(
        private val energyRatingsApi: EnergyRatingsApi,
        private val energyRatingsMapper: EnergyRatingMapper
) : AbstractProductDataRepository<String, EnergyRating>() {

    override fun fullProduct(product: Product): Observable<Product> {
        // A product without a label is emitted as it is, and any lookup failure is logged and
        // replaced by the original product, so this stream does not error.
        return product.energyRatingLabel?.let { energyRatingLabel ->
            ratingByColour(energyRatingLabel)
                    .map { fullProduct ->
                        product.apply { product.energyRating = fullProduct }
                    }
                    .onErrorReturn {
                        Logger.e("Could not read energy rating", exception = it)
                        product
                    }
        } ?: Observable.just(product)
    }

    private fun ratingByColour(colour: String) : Observable<EnergyRating> {
        // subscribe runs again for every subscriber, so the lookup, and the network call when
        // nothing is stored yet, repeats each time.
        return Observable.create({ subscriber: Emitter<EnergyRating> -> subscribe(colour, subscriber) }, Emitter.BackpressureMode.LATEST)
    }

    // Uses the cached ratings when present, otherwise loads and caches them first.
    private fun subscribe(colour: String, subscriber: Emitter<EnergyRating>) {
        val rating =
            if (hasAdditionalProductData()) {
                additionalProductData.find { it.name == colour }
            } else {
                // toBlocking().first() holds the subscribing thread until the API emits its first
                // list.
                energyRatingsApi.getEnergyRatings()
                    .map(energyRatingsMapper::toEnergyRatings)
                    .map { ratings ->
                        setAdditionalProductData(ratings)
                        // The search runs over the list just stored, so later calls can read it
                        // from the base class instead of the API.
                        additionalProductData.find { it.name == colour }
                    }
                    .toBlocking()
                    .first()
            }
        if (rating == null) {
            // A label with no matching rating becomes a NullPointerException, which fullProduct's
            // onErrorReturn absorbs.
            subscriber.onError(NullPointerException())
        } else {
            subscriber.onNext(rating)
            subscriber.onCompleted()
        }
    }
}
