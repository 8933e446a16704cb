/*
 * Adds products to the basket through the channel repository and reports the outcome either to a
 * callback (`addItems`) or as a suspend result (`updateBasket`). Both entry points build the same
 * chain. Without an auth token, it first signs in anonymously and stores the tokens. It then sends
 * the products, passes the basket through both `OrderRepository.saveBasket` calls, and for users
 * who are not logged in records origin basket and profile ids. Failures are classified into the
 * same four cases by `toAddToBasketException` and `reportAddToBasketError`. The inherited
 * `subscription` is the only shared state, and only `addItems` uses it.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import com.velnerix.bbm.app.domain.model.basket.AddToBasketException
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.model.basket.BasketWarningCode
import com.velnerix.bbm.app.domain.model.TokenDetails
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.basket.BasketErrorResponse
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.app.utils.JsonUtils
import com.velnerix.bbm.extension.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import app.async.cancel.BasePresenter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import rx.Observable
import app.dispatchers.SchedulerProvider

class AddToBasketUseCase(
        private val authRepository: AuthRepository,
        private val channelRepository: ChannelRepository,
        private val roundelsRepository: OrderRepository,
        private val energyRatingRepository: OrderRepository,
        private val featureFlagsRepository: FeatureFlagRepository,
        private val tokenDetailsRepository: TokenSource,
        private val schedulerProvider: SchedulerProvider,
        private val preferencesManager: PreferencesManager
) : BasePresenter(), BasketUseCase {

    private fun selectChannelBasketProducts(
            products: List<BasketProduct>,
            storeId: String?
    ): Observable<Basket> {
        // The store endpoint is chosen only when a store id is present and at least one of the two
        // flags is enabled. For example, store "S1" with LocalPricing on goes to
        // `addToBasketForStore`, while a null store id always goes to `addToBasket`, whatever the
        // flags.
        return if (storeId != null && isAnyFeatureFlagEnabled(FeatureFlag.StoreSynchronizationFlow, FeatureFlag.LocalPricing)) {
            channelRepository.addToBasketForStore(products, storeId)
        } else {
            channelRepository.addToBasket(products, storeId)
        }
    }

    @Throws(
            AddToBasketException.AddToBasketNetworkException::class,
            AddToBasketException.SomeItemsNotAddedToBasketException::class
    )
    /**
     * The 502 status is checked before the warnings, and it reports the basket's `totalQuantity`
     * rather than the requested count. For example, a 502 basket with totalQuantity 3 from 5
     * requested items throws with 3, and a non-purchasable warning alone throws with 5.
     */
    private fun validateBasket(basket: Basket, itemCount: Int): Basket {
        if (basket.warningStatusCode == 502) {
            throw AddToBasketException.SomeItemsNotAddedToBasketException(basket.totalQuantity)
        }
        basket.warnings.forEach { warning ->
            if (warning.code == BasketWarningCode.OFFER_IS_NOT_PURCHASABLE) {
                throw AddToBasketException.SomeItemsNotAddedToBasketException(itemCount)
            }
        }
        return basket
    }

    /**
     * Stops at the first enabled flag and returns false when no flags are passed.
     */
    private fun isAnyFeatureFlagEnabled(vararg featureFlags: FeatureFlag): Boolean {
        return featureFlags.any { featureFlagsRepository.isEnabled(it) }
    }

    private fun hasNonPurchasableWarning(basket: Basket): Boolean {
        return basket.warnings.any { it.code == BasketWarningCode.OFFER_IS_NOT_PURCHASABLE }
    }

    /**
     * Returns false for anything that is not a `RetrofitException` carrying a response, an error
     * body and parsed `meta.warnings`. Codes are compared as strings against the enum constant's
     * name.
     */
    private fun hasWarningCode(error: Throwable, warningCode: BasketWarningCode): Boolean {
        if (error !is RetrofitException) return false

        val errorBodyStr = error.response?.errorBody()?.string() ?: return false
        val errorResponse = JsonUtils.fromJson2(
                errorBodyStr,
                BasketErrorResponse::class.java
        ) as BasketErrorResponse?

        val warnings = errorResponse?.meta?.warnings ?: return false
        val warningCodes = warnings.map { it.code }
        return warningCodes.contains(warningCode.name)
    }

    /**
     * 502 here is the basket's own warning status, not the HTTP status of the call.
     */
    private fun hasPartialFailureStatus(outcome: Basket): Boolean {
        return outcome.warningStatusCode == 502
    }

    // HTTP 400 whose error body carries the given error code
    private fun isBadRequestWithErrorCode(error: Throwable, errorCode: AddToBasketErrorCode): Boolean {
        // All four checks must hold, and they short-circuit, so the error body is parsed only for
        // an HTTP 400 from Retrofit.
        return error is RetrofitException &&
                error.kind == RetrofitException.ErrorKind.HTTP &&
                error.response?.code() == 400 &&
                ErrorResponseParser.getErrorCodeFromThrowable(error, AddToBasketErrorCode::class.java) == errorCode
    }

    // Signs in anonymously and stores the issued tokens before requesting the basket
    private fun authenticateThenFetchBasket(
            products: List<BasketProduct>,
            storeId: String?
    ): Observable<Basket> {
        // Each emitted sign-in result stores its tokens in `doOnNext`. The tokens are stored
        // before `concatMap` starts the basket request.
        return authRepository
                .authenticate("ANON", "ANON", null)
                .doOnNext { outcome ->
                    preferencesManager.storeUnregisteredTokens(outcome.accessToken, outcome.refreshToken, outcome.expiresIn)
                }
                .concatMap { selectChannelBasketProducts(products, storeId) }
    }

    /**
     * The checks run in priority order: network failure, then a 400 with either store-related
     * code, then the non-purchasable warning, and anything else becomes a server exception. For
     * example, a 400 with `STORE_REQUIRED_FOR_CLICK_AND_COLLECT` yields
     * `AddToBasketBadRequestException`, even if the body also carries warnings.
     */
    private fun toAddToBasketException(error: Throwable, itemCount: Int): AddToBasketException {
        Logger.e(error, "Failed add to basket")

        return when {
            error.isNetworkError() -> AddToBasketException.AddToBasketNetworkException(itemCount)
            isBadRequestWithErrorCode(error, AddToBasketErrorCode.NOT_AVAILABLE_AT_GIVEN_STORE) ||
                    isBadRequestWithErrorCode(error, AddToBasketErrorCode.STORE_REQUIRED_FOR_CLICK_AND_COLLECT) ->
                AddToBasketException.AddToBasketBadRequestException()
            hasWarningCode(error, BasketWarningCode.OFFER_IS_NOT_PURCHASABLE) ->
                AddToBasketException.SomeItemsNotAddedToBasketException(itemCount)
            else -> AddToBasketException.AddToBasketServerException()
        }
    }

    /**
     * Uses the same classification order as `toAddToBasketException`, mapping the four cases onto
     * callbacks instead of exceptions.
     */
    private fun reportAddToBasketError(error: Throwable, callback: BasketUseCase.BasketCallback) {
        Logger.e(error, "Failed add to basket")

        when {
            error.isNetworkError() -> callback.onBasketLoaded()
            isBadRequestWithErrorCode(error, AddToBasketErrorCode.NOT_AVAILABLE_AT_GIVEN_STORE) ||
                    isBadRequestWithErrorCode(error, AddToBasketErrorCode.STORE_REQUIRED_FOR_CLICK_AND_COLLECT) ->
                callback.onBasketEmpty()
            hasWarningCode(error, BasketWarningCode.OFFER_IS_NOT_PURCHASABLE) ->
                callback.onBasketError()
            else -> callback.onBasketRefreshed()
        }
    }

    /**
     * The partial-failure status takes precedence. A 502 basket that also carries a
     * non-purchasable warning reports `onQuantityUpdated`, not `onBasketError`.
     */
    private fun dispatchBasketResult(outcome: Basket, callback: BasketUseCase.BasketCallback) {
        when {
            hasPartialFailureStatus(outcome) -> {
                callback.onQuantityUpdated(outcome.totalQuantity)
            }

            hasNonPurchasableWarning(outcome) -> {
                callback.onBasketError()
            }

            else -> {
                callback.onItemRemoved(outcome.totalQuantity)
            }
        }
    }

    /**
     * Logged-in users skip the token lookup. Otherwise each token emission with a basket id stores
     * that id and the customer id, and then re-emits the original basket unchanged.
     */
    private fun saveOriginBasketAndProfileIds(basket: Basket): Observable<Basket> {
        if (preferencesManager.isLoggedIn()) {
            return Observable.just(basket)
        }
        @Suppress("UNCHECKED_CAST")
        return (tokenDetailsRepository.observeToken() as Observable<TokenDetails?>)
                .doOnNext { tokenDetails ->
                    if (tokenDetails?.basketId != null) {
                        preferencesManager.setOriginBasketId(tokenDetails.basketId)
                        preferencesManager.setOriginProfileId(tokenDetails.customerId)
                    }
                }
                .map { basket }
    }

    /**
     * A single product is sent as a one-element list, so it follows the same flow as a batch.
     */
    override fun addProduct(product: BasketProduct, storeId: String?, callback: BasketUseCase.BasketCallback) {
        addItems(listOf(product), storeId, callback)
    }

    override fun addItems(products: List<BasketProduct>, storeId: String?, callback: BasketUseCase.BasketCallback) {
        // A new request starts only when no earlier subscription is still active. A call made
        // while one is in flight does nothing and fires no callback.
        if (subscription.isUnsubscribed) {

            val basketObservable = if (preferencesManager.hasAuthToken()) {
                selectChannelBasketProducts(products, storeId)
            } else {
                authenticateThenFetchBasket(products, storeId)
            }

            // `first()` takes the first basket to come out of the chain and ends the subscription.
            // Network and persistence work runs on the io scheduler, and the callbacks run on the
            // main thread.
            val observable = basketObservable
                    .flatMap { roundelsRepository.saveBasket(it) }
                    .flatMap { energyRatingRepository.saveBasket(it) }
                    .concatMap { saveOriginBasketAndProfileIds(it) }
                    .first()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                            { basket -> dispatchBasketResult(basket, callback) },
                            { error -> reportAddToBasketError(error, callback) }
                    )

            // The subscription is kept so that the guard above can see the request in flight.
            subscription = observable
        }
    }

    /**
     * Builds the same chain as `addItems` but ignores `subscription`, so calls are not
     * deduplicated. Errors reach the caller as `AddToBasketException`.
     */
    override suspend fun updateBasket(products: List<BasketProduct>, storeId: String?): Basket {
        val basketObservable = if (preferencesManager.hasAuthToken()) {
            selectChannelBasketProducts(products, storeId)
        } else {
            authenticateThenFetchBasket(products, storeId)
        }

        val rawBasket = try {
            val basketChain = basketObservable
                .flatMap { roundelsRepository.saveBasket(it) }
                .flatMap { energyRatingRepository.saveBasket(it) }
                .concatMap { saveOriginBasketAndProfileIds(it) }
            val scheduler = schedulerProvider.io()
            // Waits for the basket, unsubscribing when the coroutine is cancelled
            suspendCancellableCoroutine<Basket> { continuation ->
                val basketSubscription = basketChain
                    .first()
                    .subscribeOn(scheduler)
                    .subscribe(
                        { basket -> continuation.resume(basket) },
                        { error -> continuation.resumeWithException(error) }
                    )
                // Cancelling the coroutine unsubscribes the Rx chain so the request stops.
                continuation.invokeOnCancellation { basketSubscription.unsubscribe() }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so it is not turned into an add-to-basket error.
            throw e
        } catch (e: Throwable) {
            throw toAddToBasketException(e, products.size)
        }

        return try {
            // Exceptions thrown by validation already have the right type and pass through. Any
            // other failure is classified with the requested item count.
            validateBasket(rawBasket, products.size)
        } catch (e: AddToBasketException) {
            throw e
        } catch (e: Throwable) {
            throw toAddToBasketException(e, products.size)
        }
    }
}
