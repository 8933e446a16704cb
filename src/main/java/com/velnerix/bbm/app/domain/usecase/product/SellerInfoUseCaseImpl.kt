/*
 * Loads seller details for a seller id from the marketplace repository, working on the io
 * scheduler and reporting on the main thread. A 404 response is reported through `onError2`. Other
 * errors go to the inherited `handleError`.
 */
package com.velnerix.bbm.app.domain.usecase.product

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import marketplace.MarketplaceRepository
import com.velnerix.bbm.extension.hasHttpCode

class SellerInfoUseCaseImpl(
    private val marketplaceRepository: MarketplaceRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), SellerInfoUseCase {

    override fun loadSellerInfo(sellerId: String, callback: SellerInfoUseCase.SellerInfoCallback) {
        // This runs before the new request. The new subscription is stored in the inherited field
        // at the end, so each call ends by holding its own subscription.
        cancel()
        val subscription = marketplaceRepository.getSellerInfo(sellerId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { sellerInfo -> callback.onSuccess(sellerInfo) },
                createErrorHandler(callback)
            )
        this.subscription = subscription
    }

    private fun createErrorHandler(callback: SellerInfoUseCase.SellerInfoCallback): (Throwable) -> Unit =
        { error ->
            if (error.hasHttpCode(404)) {
                // A 404 for the seller is reported separately instead of going to the general
                // error handling.
                callback.onError2()
            } else {
                handleError(error, callback)
            }
        }
}
