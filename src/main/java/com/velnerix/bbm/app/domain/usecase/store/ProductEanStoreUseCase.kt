/*
 * Fetches stores that stock the given product EANs. fetchStores is final and handles threading,
 * the in-flight guard and the callbacks, while subclasses supply only requestStores. Each request
 * asks for StoreRequestType.STOCK together with the caller's type, and a missing or empty list is
 * reported as an error.
 */
package com.velnerix.bbm.app.domain.usecase.store

import app.async.cancel.BasePresenter
import app.callback.SuccessCallback
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.place.model.Location
import rx.Observable
import rx.functions.Action1

/**
 * Requests a stock and a store type
 */
abstract class ProductEanStoreUseCase(
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), StoreFetchUseCase {

    final override fun fetchStores(
        productEans: List<String>,
        storeRequestType: StoreRequestType,
        location: Location,
        callback: SuccessCallback
    ) {
        // A call made while a fetch is still running is ignored instead of replacing it, so the
        // first request's result is the one delivered.
        if (!subscription.isUnsubscribed) return

        // setOf removes duplicates, so a caller passing STOCK sends the one-element set {STOCK}.
        subscription = requestStores(productEans, setOf(StoreRequestType.STOCK, storeRequestType), location)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(Action1 { stores -> notifyStores(stores, callback) }, Action1 { e -> handleError(e, callback) })
    }

    abstract fun requestStores(
        productEans: List<String>,
        storeRequestType: Set<StoreRequestType>,
        location: Location
    ): Observable<List<Store>>

    /**
     * For example, an empty or null list gives onError, and a list of two stores gives onSuccess
     * with both.
     */
    private fun notifyStores(list: List<Store>?, callback: SuccessCallback) {
        if (!list.isNullOrEmpty()) {
            callback.onSuccess(list)
        } else {
            callback.onError()
        }
    }

}
