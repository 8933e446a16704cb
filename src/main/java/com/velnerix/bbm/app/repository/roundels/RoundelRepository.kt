/*
 * Attaches a roundel to a product by matching its merchandising tag against the roundel list held
 * as the base class's additional product data. The list is fetched from the roundel service only
 * when the base class holds no data yet. It is then stored for later lookups. fullProduct is the
 * entry point, and any lookup failure leaves the product unchanged.
 */
package com.velnerix.bbm.app.repository.roundels

import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.Roundel
import com.velnerix.bbm.app.mapper.RoundelMapper
import com.velnerix.bbm.app.net.api.RoundelService
import com.velnerix.bbm.app.repository.AbstractProductDataRepository
import com.velnerix.bbm.extension.isNull
import logging.Logger2
import rx.Emitter
import rx.Observable

class RoundelRepository(
        private val roundelsApi: RoundelService,
        private val roundelsMapper: RoundelMapper
) : AbstractProductDataRepository<String, Roundel>() {

    private fun createRoundelSingle(merchandisingTag:String): Observable<Roundel> {
        // The lookup runs on subscription and blocks the subscribing thread on the service call
        // when no data is held.
        return Observable.create({ emitter -> run {
            var roundel: Roundel? = null
            if (hasAdditionalProductData()) {
                roundel = additionalProductData.firstOrNull { it.name == merchandisingTag }
            } else {
                roundel = roundelsApi.getRoundels()
                        .map { roundelsMapper.toRoundels(it) }
                        .map {
                            // Stores the whole mapped list before searching it, so later calls
                            // take the first branch and skip the service.
                            setAdditionalProductData(it)
                            additionalProductData.firstOrNull { it.name == merchandisingTag }
                        }
                        .toBlocking()
                        .first()
            }
            // An unknown tag ends the stream with a NullPointerException rather than completing
            // empty.
            if (isNull(roundel)) {
                emitter.onError(NullPointerException())
            } else {
                emitter.onNext(roundel)
                emitter.onCompleted()
            }
        } }, Emitter.BackpressureMode.LATEST)
    }

    /**
     * Products without a tag pass straight through. Otherwise the roundel is set on the same
     * product instance, or the error is logged and that product is returned as is.
     */
    override fun fullProduct(product: Product): Observable<Product> {
        if(product.merchandisingTag == null) {
            return Observable.just(product)
        } else {
            return createRoundelSingle(product.merchandisingTag!!)
                    .map { roundel -> product.apply { this.roundel = roundel } }
                    .onErrorReturn { e ->
                        Logger2.logError("Could not read roundels", e)
                        product
                    }
        }
    }
}
