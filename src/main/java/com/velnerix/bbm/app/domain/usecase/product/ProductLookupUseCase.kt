/*
 * Looks up a single product by ean and reports it through a callback. The channel repository
 * result, a meta and product list pair, passes through the roundel repository and then the energy
 * rating repository via flatMap. The work is subscribed on the io scheduler and observed on the
 * main thread. Only the first product is delivered; an empty result and failures go to onError or
 * onCancel.
 */
package com.velnerix.bbm.app.domain.usecase.product

import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import rx.Observable

class ProductLookupUseCase(
        private val channelRepository: ChannelRepository, private val schedulerProvider: SchedulerProvider,
        private val roundelRepository: OrderRepository, private val energyRatingRepository: OrderRepository
) : BasePresenter(), ProductUpdateUseCase {

    override fun updateProduct(
            ean: String,
            callback: ProductUpdateUseCase.ProductUpdateCallback,
            attributesSource: ValsparAttributesSource?,
            suburbId: String?,
            channel: String?
    ) {
        // A new lookup starts only when the inherited subscription is unsubscribed. A call made
        // while one is still active does nothing, and its callback is never invoked.
        if (subscription.isUnsubscribed) {
            // The new subscription is stored so the next call can see that a lookup is in
            // progress.
            subscription = channelRepository.getProductsByEans(ean, channel, attributesSource, suburbId)
                    .flatMap { (meta, list) ->
                        roundelRepository.submitOrderMeta(meta, list) as Observable<Pair<Meta?, List<Product>?>>
                    }
                    .flatMap { (meta, list) ->
                        energyRatingRepository.submitOrderMeta(meta, list) as Observable<Pair<Meta?, List<Product>?>>
                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                            ({ (_, list) ->
                                if (!list.isNullOrEmpty()) {
                                    // Any products after the first are dropped.
                                    val product = list.first()
                                    callback.onSuccess(product)
                                } else {
                                    // A null or empty list is reported as an error, not as a
                                    // success.
                                    callback.onError()
                                }
                            }),
                            ({ t: Throwable -> dispatchError(t, callback) })
                    )
        }
    }

    private fun dispatchError(
            t: Throwable,
            callback: ProductUpdateUseCase.ProductUpdateCallback
    ) {
        // Only a network-kind RetrofitException maps to onCancel. Every other throwable, including
        // other Retrofit error kinds, maps to onError.
        if (t is RetrofitException && t.kind == RetrofitException.ErrorKind.NETWORK) {
            callback.onCancel()
        } else {
            callback.onError()
        }
    }

}
