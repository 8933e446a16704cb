/*
 * Checks that the target product has an EAN, a sequence number and a current quantity, asks the
 * repository to set the new count, and handles the returned basket on the main thread.
 * changeProductCount does the checks, requestBasketUpdate makes the call, and handleBasketResult,
 * validateEan and handleError each route the outcome to a single callback. Only a basket that has
 * an item count is saved to local state, and every call replaces the shared subscription.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import app.ixravo.findProductByEan
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import com.velnerix.bbm.extension.isError0028Code
import com.velnerix.bbm.extension.isNetworkError
import localstate.ScanAndGoLocalState

/**
 *
 * This interactor is used for updating the product count in the shopping cart.
 * Updating the product count in the shopping cart involves following operations.
 *
 * a. Receiving new count of a product
 * b. Call API to update the new count
 * c. API returns basket details in response
 * d. Present the new list of products in the basket
 */
class ProductCountUpdater  (
    private val apiRepository: FendeMexSource,
    private val localState: ScanAndGoLocalState,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(),
    ChangeProductCount {

    override fun changeProductCount(
        callback: ChangeProductCount.ChangeProductCountCallback,
        targetProduct: FendeMexBasketProduct,
        newCount: Int
    ) {
        // Drops any earlier pending update, even when the checks below fail and no new request
        // starts.
        subscription.unsubscribe()

        val productEan = targetProduct.productEan
        val sequenceNumber = targetProduct.sequenceNumber
        val quantity = targetProduct.quantity
        // An empty or null EAN, or a missing sequence number or quantity, fails at once without
        // any network call.
        if (!productEan.isNullOrEmpty() && sequenceNumber != null && quantity != null) {
            requestBasketUpdate(
                productEan,
                sequenceNumber,
                quantity,
                newCount,
                callback
            )
        } else {
            callback.onFailure()
        }
    }

    private fun requestBasketUpdate(
        productEan: String,
        sequenceNumber: Int,
        quantity: Int,
        newCount: Int,
        callback: ChangeProductCount.ChangeProductCountCallback
    ) {
        // Only the new count is sent; the old quantity is kept so onCountChanged gets it together
        // with the product found again by EAN, which may be null.
        subscription = apiRepository.updateItem(
            productEan,
            sequenceNumber,
            newCount
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { basket: FendeMexBasket ->
                    handleBasketResult(
                        basket,
                        basket.findProductByEan(productEan),
                        quantity,
                        callback
                    )
                }
            ) { throwable: Throwable ->
                handleError(
                    throwable,
                    callback
                )
            }
    }

    private fun handleBasketResult(
        basket: FendeMexBasket,
        product: FendeMexBasketProduct?,
        quantity: Int,
        callback: ChangeProductCount.ChangeProductCountCallback
    ) {
        // A basket without an item count counts as an error reply, so its error code picks the
        // callback and nothing is saved.
        if (basket.itemCount == null) {
            validateEan(
                basket.errorCode,
                callback
            )
        } else {
            localState.saveBasket(basket)
            callback.onCountChanged(
                basket,
                product,
                quantity
            )
        }
    }

    private fun validateEan(ean: String?, callback: ChangeProductCount.ChangeProductCountCallback) {
        // Receives the basket's error code: the 0028 code goes to onLookupFailed and any other
        // code goes to onFailure.
        if (ean.isError0028Code()) {
            callback.onLookupFailed()
        } else {
            callback.onFailure()
        }
    }

    private fun handleError(throwable: Throwable, callback: ChangeProductCount.ChangeProductCountCallback) {
        // Only throwables that isNetworkError flags go to onNetworkError; every other error ends
        // in onFailure.
        if (throwable.isNetworkError()) {
            callback.onNetworkError()
        } else {
            callback.onFailure()
        }
    }




}
