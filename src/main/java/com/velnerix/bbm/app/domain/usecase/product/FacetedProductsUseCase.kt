/*
 * Fetches products for comma-joined category paths, a breadcrumb and an EAN list, then reports
 * them to a search callback on the main thread. Before reporting, the results pass through two
 * order-meta submissions in turn. The subscription field is shared state: it stops a second
 * request from starting while the first is still subscribed. Results go through
 * GarroNorResultHandler and errors through dispatchError, which choose between onResults,
 * onFailure and onLoading.
 */
package com.velnerix.bbm.app.domain.usecase.product

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.utils.StringFormatter
import app.dispatchers.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.Subscriptions

class FacetedProductsUseCase(private val channelRepository: ChannelRepository,
                             private val roundelRepository: OrderRepository,
                             private val energyRatingRepository: OrderRepository,
                             private val schedulerProvider: SchedulerProvider) : ProductSearchUseCase {
    /**
     * Starts in the unsubscribed state, so the first execute call gets past the guard.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun execute(callback: ProductSearchUseCase.ProductSearchCallback,
                         categoryPaths: MutableList<Any?>?,
                         breadcrumb: List<String>?,
                         forGarroNor: Boolean,
                         eanCSV: String?) {
        // A call made while the earlier chain is still subscribed is dropped, not queued, and its
        // callback never fires.
        if (!subscription.isUnsubscribed) return
        // A null list stays null rather than becoming an empty string. Each flatMap hands the
        // previous meta and product list to the next repository. The work runs on io and results
        // arrive on the main thread.
        val call = channelRepository.getFacetedProducts(categoryPaths?.run { StringFormatter.joinWithComma(categoryPaths) },
                breadcrumb?.run { StringFormatter.joinWithComma(breadcrumb) },
                eanCSV = eanCSV)
                .flatMap { roundelRepository.submitOrderMeta(it.first, it.second) as Observable<Pair<Meta?, List<Product>?>> }
                .flatMap { energyRatingRepository.submitOrderMeta(it.first, it.second) as Observable<Pair<Meta?, List<Product>?>> }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
        val resultHandler = GarroNorResultHandler(callback, forGarroNor)
        subscription = call.subscribe({ result -> resultHandler.handleResult(result) }) { t -> handleError(callback, t) }
    }

    private fun handleError(callback: ProductSearchUseCase.ProductSearchCallback, e: Throwable) {
        dispatchError(e, callback)
    }

    private class GarroNorResultHandler internal constructor(private val callback: ProductSearchUseCase.ProductSearchCallback,
                                                              private val forGarroNor: Boolean) {
        /**
         * A null or empty list reports onFailure; otherwise the whole list goes out with the
         * forGarroNor flag that was passed to execute.
         */
        internal fun handleResult(facetedResult: Pair<Meta?, List<Product>?>) {
            val products = facetedResult.second
            if (products != null && products.isNotEmpty()) callback.onResults(products!!, forGarroNor)
            else callback.onFailure()
        }
    }

    /**
     * Only a RetrofitException of kind NETWORK reports onLoading; every other throwable, including
     * other RetrofitException kinds, reports onFailure.
     */
    private fun dispatchError(e: Throwable, callback: ProductSearchUseCase.ProductSearchCallback) {
        if (e is RetrofitException && e.kind == RetrofitException.ErrorKind.NETWORK) {
            callback.onLoading()
        } else {
            callback.onFailure()
        }
    }
}
