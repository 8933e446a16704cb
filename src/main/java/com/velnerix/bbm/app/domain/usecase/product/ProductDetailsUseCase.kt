/*
 * Loads a product's recommended products and caches them. refreshProduct decides whether to reuse
 * the cached list or run loadProductDetails. That method runs four steps in order: related eans,
 * channel products, roundels, then energy ratings. Each Rx step is bridged into the suspend
 * function through a cancellable coroutine on the io scheduler. The cache state
 * (cachedRecommendations, cachedFor, lastChannel) lives in this instance and has no
 * synchronisation.
 */
package com.velnerix.bbm.app.domain.usecase.product

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.ContentFetcher
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceSource
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import app.storage.PreferencesManager
import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import rx.Observable

class ProductDetailsUseCase(private val channelRepository: ChannelRepository,
                            private val relatedProductsRepository: ContentFetcher,
                            private val roundelRepository: OrderRepository,
                            private val energyRatingRepository: OrderRepository,
                            private val schedulerProvider: SchedulerProvider,
                            private val preferencesManager: PreferencesManager,
                            private val featureFlagsRepository: FeatureFlagRepository,
                            private val channelDataScienceRepository: ChannelDataScienceSource
) : BasePresenter(), ProductRefresher {

    /**
     * The favourite store id seen by the last hasChannelChanged call; it starts as null.
     */
    private var lastChannel: String? = null
    /**
     * An empty list never counts as a cached result, so an empty load is fetched again on every
     * call.
     */
    private var cachedRecommendations: List<Product> = mutableListOf()
    /**
     * The ean and refresh flag that cachedRecommendations was loaded for; it stays null until the
     * first successful load.
     */
    private var cachedFor: Pair<String, Boolean>? = null

    /**
     * The content source tag passed to fetchContent: refresh true gives "product_r" and false
     * gives "product".
     */
    private fun sourceTag(refresh: Boolean) = when (refresh) {
        true -> "product_r"
        else -> "product"
    }

    /**
     * The cached list is returned only for the ean and refresh flag it was loaded for. Because of
     * the short-circuit, hasChannelChanged runs only once something is cached, so lastChannel is
     * first recorded on the call after the first load.
     */
    override suspend fun refreshProduct(ean: String, refresh: Boolean): List<Product> {
        // The cached list is reused until the channel, the ean or the refresh flag changes
        if (cachedRecommendations.isEmpty() || hasChannelChanged() || cachedFor != ean to refresh) {
            // cachedFor is set only after the load returns. If any step throws, cachedFor stays as
            // it was and the exception reaches the caller.
            return loadProductDetails(ean, refresh).also { cachedFor = ean to refresh }
        }
        return cachedRecommendations
    }

    /**
     * Each step feeds the next. eans go to the channel lookup, its meta and list go through
     * roundels, then through energy ratings.
     */
    private suspend fun loadProductDetails(ean: String, refresh: Boolean): List<Product> {
        val eans = loadRelatedEans(ean, refresh)
        val products = loadChannelProduct(eans)
        val productsWithRoundels = loadRoundel(products)
        // The cache is replaced here, before refreshProduct updates cachedFor.
        cachedRecommendations = loadEnergyRatings(productsWithRoundels)
        return cachedRecommendations
    }

    private suspend fun loadEnergyRatings(
            productsWithRoundels: Pair<Meta?, List<Product>?>
    ): List<Product> {
        // A null product list from this step becomes an empty list.
        val observable = energyRatingRepository.submitOrderMeta(productsWithRoundels.first, productsWithRoundels.second) as Observable<Pair<Meta?, List<Product>?>>
        val scheduler = schedulerProvider.io()
        // first() takes only the first emission. If the observable completes without emitting, the
        // error is rethrown from this suspension.
        val result = suspendCancellableCoroutine<Pair<Meta?, List<Product>?>> { continuation ->
            val subscription = observable.first().subscribeOn(scheduler)
                    .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            // Cancelling the coroutine unsubscribes, which stops the Rx work still running on the
            // io scheduler.
            continuation.invokeOnCancellation { subscription.unsubscribe() }
        }
        return result.second ?: emptyList()
    }

    private suspend fun loadChannelProduct(
            eans: String
    ): Pair<Meta?, List<Product>?> {
        // channel is null unless local pricing applies, as decided in getPricingChannel.
        val observable = channelRepository.getProductsByEans(
                eans, channel = getPricingChannel()
        )
        val scheduler = schedulerProvider.io()
        return suspendCancellableCoroutine { continuation ->
            val subscription = observable.first().subscribeOn(scheduler)
                    .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            continuation.invokeOnCancellation { subscription.unsubscribe() }
        }
    }

    private suspend fun loadRoundel(products: Pair<Meta?, List<Product>?>): Pair<Meta?, List<Product>?> {
        val observable = roundelRepository.submitOrderMeta(products.first, products.second) as Observable<Pair<Meta?, List<Product>?>>
        val scheduler = schedulerProvider.io()
        return suspendCancellableCoroutine { continuation ->
            val subscription = observable.first().subscribeOn(scheduler)
                    .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            continuation.invokeOnCancellation { subscription.unsubscribe() }
        }
    }

    private suspend fun loadRelatedEans(ean: String, refresh: Boolean): String {
        // With the flag off, related eans come from the content fetcher; with it on, they come
        // from the data science source's recommendations.
        return if (!featureFlagsRepository.isEnabled(FeatureFlag.PdpCustomersAlsoBrowsed)) {
            val observable = relatedProductsRepository.fetchContent(ean, sourceTag(refresh)) as Observable<List<String>>
            val scheduler = schedulerProvider.io()
            val content = suspendCancellableCoroutine<List<String>> { continuation ->
                val subscription = observable.first().subscribeOn(scheduler)
                        .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            }
                    .take(10)
            content.joinToString(",")
        } else {
            val productScienceDetails = channelDataScienceRepository.loadScienceDetails(ean)
            productScienceDetails.recommendations
                    .map { it.ean }
                    .take(10)
                    .joinToString(",")
        }
    }

    private fun getPricingChannel(): String? {
        val channel = preferencesManager.getFavouriteStoreId()
        // All three conditions must hold. A blank store id, for example, gives null even when both
        // pricing switches are on.
        return if (channel.isNotBlank() && preferencesManager.isLocalPricingEnabled() &&
                featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)
        ) {
            channel
        } else {
            null
        }
    }

    private fun hasChannelChanged(): Boolean {
        val currentChannel = preferencesManager.getFavouriteStoreId()
        // Recording the current id means that, with no change between them, the second of two
        // calls returns false.
        val hasChanged = lastChannel != currentChannel
        lastChannel = currentChannel
        return hasChanged
    }

}
