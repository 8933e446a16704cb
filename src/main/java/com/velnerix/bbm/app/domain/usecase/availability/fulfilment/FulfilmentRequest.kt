/*
 * Checks product fulfilment for one EAN by validating and possibly correcting the postcode,
 * fetching a fulfilment result off the main thread, then routing the outcome to a callback.
 * checkFulfilment validates first and returns early on a bad postcode. fetchFulfilmentFor picks
 * the store ID to query, looking up the nearest store when the strategy has none. handleResult
 * saves the postcode and favourite store in preferences before notifying the callback, and
 * handleError turns failures into callbacks. A single subscription field holds the running
 * request, so starting a new check cancels the previous one.
 */
package com.velnerix.bbm.app.domain.usecase.availability.fulfilment

import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.store.StoreSource
import com.velnerix.bbm.extension.EmptyCollectionException
import app.async.cancel.BasePresenter
import rx.Observable
import app.dispatchers.SchedulerProvider
import app.storage.PreferencesManager
import app.validation.StringValidator

class FulfilmentRequest(
    private val channelRepository: ChannelRepository,
    private val getStoresNearbyPostcode: StoreSource,
    private val schedulerProvider: SchedulerProvider,
    private val postcodeValidator: StringValidator,
    private val preferencesManager: PreferencesManager,
    private val updateStoreInBasketRepository: BasketByStoreSource
) : BasePresenter(), FulfilmentUseCase {

    override fun checkFulfilment(
        strategy: FulfilmentStrategy,
        callback: FulfilmentUseCase.FulfilmentCallback
    ) {
        // Cancels any check still in flight, so a slow earlier request can never deliver callbacks
        // after a newer one has started.
        subscription.unsubscribe()

        // A non-null value here replaces the strategy's postcode for the fetch, and null keeps it
        // unchanged. Only PostcodeStrategy variants are validated; StoreOnly always goes straight
        // to the fetch.
        val correctedPostcode = when (strategy) {
            is FulfilmentStrategy.PostcodeStrategy -> {
                when {
                    // A postcode that is not correctable gets a single check; failing it reports
                    // onPostcodeInvalid and returns before any network call.
                    !strategy.isPostcodeCorrectable -> {
                        when {
                            !postcodeValidator.isValidPhone(strategy.postcode) -> {
                                callback.onPostcodeInvalid()
                                return
                            }
                            else -> null
                        }
                    }
                    else -> {
                        // A correctable postcode that fails the check is reformatted and checked
                        // again. It becomes the replacement only if the formatted form passes;
                        // otherwise onPostcodeNotCorrectable is reported and nothing is fetched.
                        when {
                            !postcodeValidator.isValidEmail(strategy.postcode) -> {
                                val formattedPostcode = postcodeValidator.formatNumber(strategy.postcode)
                                when {
                                    !postcodeValidator.isValidEmail(formattedPostcode) -> {
                                        callback.onPostcodeNotCorrectable()
                                        return
                                    }
                                    else -> formattedPostcode
                                }
                            }
                            else -> null
                        }
                    }
                }
            }
            else -> null
        }

        // The network and store lookups run on the IO scheduler, and callbacks are delivered on
        // the main thread.
        val source = fetchFulfilmentFor(strategy, correctedPostcode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())

        subscription = source.subscribe(
            { result: FulfilmentResult? ->
                handleResult(
                    result = result!!,
                    strategy = strategy,
                    callback = callback
                )
            },
            { error: Throwable? ->
                handleError(
                    e = error!!,
                    strategy = strategy,
                    callback = callback
                )
            }
        )
    }

    private fun fetchFulfilment(
        ean: String,
        storeId: String,
        postcode: String,
        isMarketPlaceProduct: Boolean
    ): Observable<FulfilmentResult?> {
        // The repository takes a list of EANs, so the single EAN is wrapped in a one-element list.
        return channelRepository.getFulfilment(listOf(ean), storeId, postcode, isMarketPlaceProduct)
    }

    private fun fetchFulfilmentFor(
        strategy: FulfilmentStrategy,
        replacementPostcode: String?
    ): Observable<FulfilmentResult?> {
        // The corrected postcode from checkFulfilment wins over the strategy's own postcode.
        val postcode = replacementPostcode ?: strategy.postcode
        val isMarketPlaceProduct = strategy.isMarketPlaceProduct

        // The three variants that carry a storeId query it directly; only AllWithoutStoreId needs
        // a store lookup first.
        return when (strategy) {
            is FulfilmentStrategy.PostcodeStrategy.HomeDeliveryOnly -> {
                fetchFulfilment(
                    ean = strategy.ean,
                    storeId = strategy.storeId,
                    postcode = postcode,
                    isMarketPlaceProduct = isMarketPlaceProduct
                )
            }

            is FulfilmentStrategy.StoreOnly -> {
                fetchFulfilment(
                    ean = strategy.ean,
                    storeId = strategy.storeId,
                    postcode = postcode,
                    isMarketPlaceProduct = isMarketPlaceProduct
                )
            }

            is FulfilmentStrategy.PostcodeStrategy.AllWithStoreId -> {
                fetchFulfilment(
                    ean = strategy.ean,
                    storeId = strategy.storeId,
                    postcode = postcode,
                    isMarketPlaceProduct = isMarketPlaceProduct
                )
            }

            is FulfilmentStrategy.PostcodeStrategy.AllWithoutStoreId -> {
                // No store given: use the first store found near the postcode
                (getStoresNearbyPostcode.getStoreDetails(postcode) as Observable<List<Store>>).flatMap { collection ->
                    when {
                        // An empty store list becomes an error carrying the shared
                        // EmptyCollectionException instance, which handleError detects by identity
                        // to report onNoStoresFound.
                        collection.isEmpty() -> {
                            Observable.error<Store>(EmptyCollectionException.instance)
                        }
                        else -> {
                            // The first store in the returned list is the one used, and it passes
                            // through the basket source before its ID feeds the fulfilment query.
                            val firstStore = collection.first()
                            updateStoreInBasketRepository.getBasketForStore(firstStore) as Observable<Store>
                        }
                    }
                }.flatMap { store ->
                    fetchFulfilment(
                        ean = strategy.ean,
                        storeId = store.id,
                        postcode = postcode,
                        isMarketPlaceProduct = isMarketPlaceProduct
                    )
                }
            }
        }
    }

    private fun handleError(
        e: Throwable,
        strategy: FulfilmentStrategy,
        callback: FulfilmentUseCase.FulfilmentCallback
    ) {
        when {
            // This uses a reference comparison, which matches only because the same singleton
            // instance is emitted upstream.
            e === EmptyCollectionException.instance -> {
                callback.onNoStoresFound()
            }

            // For a RetrofitException the callback chosen depends on the strategy variant. Errors
            // of any other type trigger no callback at all.
            e is RetrofitException -> {
                when (strategy) {
                    is FulfilmentStrategy.PostcodeStrategy.HomeDeliveryOnly -> {
                        callback.onRetrofitError()
                    }

                    is FulfilmentStrategy.PostcodeStrategy.AllWithoutStoreId -> {
                        callback.onRetrofitError()
                    }

                    is FulfilmentStrategy.PostcodeStrategy.AllWithStoreId -> {
                        callback.onStarted()
                    }

                    is FulfilmentStrategy.StoreOnly -> {
                        callback.onCompleted()
                    }
                }
            }
        }
    }

    private fun handleResult(
        result: FulfilmentResult,
        strategy: FulfilmentStrategy,
        callback: FulfilmentUseCase.FulfilmentCallback
    ) {
        // The postcode saved is the strategy's original value, not any corrected form used for the
        // fetch.
        if (strategy is FulfilmentStrategy.PostcodeStrategy) {
            preferencesManager.setPostcode(strategy.postcode)
        }

        // The favourite store is updated for every variant except HomeDeliveryOnly, and only when
        // the result carries storeMeta.
        if (strategy !is FulfilmentStrategy.PostcodeStrategy.HomeDeliveryOnly) {
            result.storeMeta?.let { storeMeta ->
                preferencesManager.setFavouriteStore(storeMeta.storeId, storeMeta.storeAttributes.name)
            }
        }

        // The callback runs after the preference writes above, so anything it reads from
        // preferences already sees the new postcode and store.
        when (strategy) {
            is FulfilmentStrategy.PostcodeStrategy.HomeDeliveryOnly -> {
                callback.onStoreResult(result, strategy.postcode)
            }

            is FulfilmentStrategy.StoreOnly -> {
                callback.onFailed()
                callback.onResultReceived(result, strategy.postcode)
            }

            is FulfilmentStrategy.PostcodeStrategy.AllWithStoreId -> {
                callback.onFailed()
                callback.onChannelResult(result, strategy.postcode)
            }

            is FulfilmentStrategy.PostcodeStrategy.AllWithoutStoreId -> {
                callback.onFailed()
                callback.onChannelResult(result, strategy.postcode)
            }
        }
    }
}
