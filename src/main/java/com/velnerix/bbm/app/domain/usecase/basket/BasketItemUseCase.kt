/*
 * Switches the basket to a chosen store and, when that succeeds, records the store as the
 * favourite and reports it through the callback. Failures are sorted by kind: network failures go
 * to onLoading, HTTP failures are parsed for a basket error code, and anything else goes to
 * onError. Two specific basket error codes are still treated as success, so the store is saved
 * even though the basket call failed.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.basket.BasketErrorCode
import com.velnerix.bbm.app.net.model.guest.atg.AtgApiErrorResponse
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource
import com.velnerix.bbm.app.utils.ErrorResponseParser
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import app.dispatchers.SchedulerProvider

class BasketItemUseCase(private val updateStoreInBasketRepository: BasketByStoreSource,
                        private val preferencesManager: PreferencesManager,
                        private val schedulerProvider: SchedulerProvider) : BasePresenter(), StoreBasketUseCase {
    override fun loadStoreBasket(store: Store, callback: StoreBasketUseCase.StoreBasketCallback) {
        // Cancels any earlier store switch so that only the latest store can be saved.
        subscription.unsubscribe()

        subscription = updateStoreInBasketRepository.getBasketForStore(store)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                saveSelectedStore(
                    store,
                    callback
                )
            } ) { handleStoreUpdateError(store, it as Throwable, callback) }
    }

    // These basket errors still leave the chosen store valid, so it is kept
    private fun handleBasketErrorCode(store: Store, error: RetrofitException, callback: StoreBasketUseCase.StoreBasketCallback) {
        // Asks ErrorResponseParser for the BasketErrorCode carried by this HTTP error, with
        // AtgApiErrorResponse given as the response type.
        val errorCode = ErrorResponseParser.getErrorCode(
                error,
                BasketErrorCode::class.java,
                AtgApiErrorResponse::class.java
        )
        when (errorCode) {
            BasketErrorCode.ITEM_IS_NOT_AVAILABLE,
            BasketErrorCode.CLICK_COLLECT_SHIPPING_METHODS_ARE_NOT_AVAILABLE -> saveSelectedStore(
                store,
                callback
            )
            else -> callback.onError()
        }
    }

    private fun handleStoreUpdateError(store: Store, throwable: Throwable, callback: StoreBasketUseCase.StoreBasketCallback) {
        // Every failure is logged before it is classified, including the ones later treated as
        // success.
        Logger.e(throwable, "Failed to update store in basket.")
        if (throwable is RetrofitException) {
            when (throwable.kind) {
                RetrofitException.ErrorKind.NETWORK -> callback.onLoading()
                RetrofitException.ErrorKind.HTTP -> handleBasketErrorCode(
                    store,
                    throwable,
                    callback
                )
                else -> callback.onError()
            }
        } else {
            callback.onError()
        }
    }

    /**
     * Both the success path and the tolerated error codes call this, so they leave the same
     * favourite-store state.
     */
    private fun saveSelectedStore(store: Store, callback: StoreBasketUseCase.StoreBasketCallback) {
        preferencesManager.setFavouriteStore(
                storeId = store.id,
                storeName = store.name
        )
        callback.onStoreSelected(store)
    }
}
