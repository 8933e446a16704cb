/*
 * Fetches products by EAN list, optional SEO page URL, source and category, runs them through the
 * same two order-meta submissions, and reports only the first product to an attributes callback on
 * the main thread. The subscription it checks and replaces is inherited from BasePresenter. A call
 * made while that subscription is still active returns at once. Empty results and non-network
 * errors both end in onLoading, and network errors end in onError.
 */
package com.velnerix.bbm.app.domain.usecase.product

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import app.dispatchers.SchedulerProvider
import app.async.cancel.BasePresenter
import rx.Observable

class SingleProductUseCase(private val channelRepository: ChannelRepository,
                           private val roundelRepository: OrderRepository,
                           private val energyRatingRepository: OrderRepository,
                           private val schedulerProvider: SchedulerProvider) : BasePresenter(), ProductAttributesUseCase {

    override fun updateAttributes(callback: ProductAttributesUseCase.ProductAttributesCallback,
                                  eanCSV: String,
                                  seoPageUrl: String?,
                                  productSource: ValsparAttributesSource?,
                                  categoryId: String?) {
        // An overlapping request is dropped, and its callback is never called.
        if (!subscription.isUnsubscribed) return
        // Each flatMap passes the previous meta and product list on to the next repository. Work
        // runs on io and results arrive on the main thread.
        val call = channelRepository.getProductsByEans(eanCSV,
                seoPageUrl,
                productSource,
                categoryId)
                .flatMap { roundelRepository.submitOrderMeta(it.first, it.second) as Observable<Pair<Meta?, List<Product>?>> }
                .flatMap { energyRatingRepository.submitOrderMeta(it.first, it.second) as Observable<Pair<Meta?, List<Product>?>> }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
        val resultHandler = FirstProductResultHandler(callback)
        subscription = call.subscribe({ result -> resultHandler.handleResult(result) }) { t -> handleError(callback, t) }
    }

    private fun handleError(callback: ProductAttributesUseCase.ProductAttributesCallback, e: Throwable) {
        dispatchError(e, callback)
    }

    private class FirstProductResultHandler internal constructor(private val callback: ProductAttributesUseCase.ProductAttributesCallback) {
        /**
         * Only element 0 is reported and the rest of the list is ignored. A null or empty list
         * reports onLoading rather than a failure.
         */
        internal fun handleResult(facetedResult: Pair<Meta?, List<Product>?>) {
            val product = facetedResult.second
            if (product != null && product.isNotEmpty()) callback.onSuccess(product[0])
            else callback.onLoading()
        }
    }

    /**
     * This mapping differs from FacetedProductsUseCase, where a network error reports onLoading
     * and other errors report onFailure.
     */
    private fun dispatchError(e: Throwable, callback: ProductAttributesUseCase.ProductAttributesCallback) {
        // Network errors go to onError. All other errors go to onLoading, the same as an empty
        // result.
        if (e is RetrofitException && e.kind == RetrofitException.ErrorKind.NETWORK) {
            callback.onError()
        } else {
            callback.onLoading()
        }
    }
}
