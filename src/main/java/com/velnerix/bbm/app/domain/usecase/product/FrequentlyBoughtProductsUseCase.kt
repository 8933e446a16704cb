/*
 * Finds products frequently bought with a given product and returns only those that can be shown
 * and ordered. It loads related EANs from the data-science source and fetches those products,
 * priced against a postcode when local pricing applies. It then passes the meta and product list
 * through two `OrderRepository` instances in turn before filtering. Each Rx call becomes a
 * suspending step through `awaitResult`, so the steps run strictly in sequence.
 */
package com.velnerix.bbm.app.domain.usecase.product

import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceSource
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.dispatchers.SchedulerProvider
import app.storage.PreferencesManager
import rx.Observable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FrequentlyBoughtProductsUseCase(
    private val channelRepository: ChannelRepository,
    private val channelDataScienceRepository: ChannelDataScienceSource,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: PreferencesManager,
    private val roundelRepository: OrderRepository,
    private val energyRatingRepository: OrderRepository,
    private val featureFlagsRepository: FeatureFlagRepository
) : ProductFetcher {

    override suspend fun fetch(productId: String): List<Product> {
        // The related products' EANs are joined with commas, so EANs A and B become "A,B".
        val eanProductIds = fetchFrequentlyBoughtEans(productId)

        // The channel is the user's postcode, or null when local pricing is off, so prices are
        // local only when enabled.
        val response = channelRepository.getProductsByEans(eanProductIds, channel = getLocalPricingPostcode())
            .awaitResult()

        // The meta and product list from the lookup go to the first repository, and its result is
        // cast to an `Observable` of a meta/products pair.
        val fulfilmentComparedResult = (roundelRepository.submitOrderMeta(response.component1(), response.component2()) as Observable<Pair<Meta?, List<Product>?>>)
            .awaitResult()

        // This must run after the first repository because it consumes that repository's output
        // pair.
        val energyComparedResult = (energyRatingRepository.submitOrderMeta(fulfilmentComparedResult.component1(), fulfilmentComparedResult.component2()) as Observable<Pair<Meta?, List<Product>?>>)
            .awaitResult()

        // A null product list gives an empty result. Otherwise a product is kept only when all
        // four checks pass, and a null flag counts as false.
        return energyComparedResult.component2().orEmpty().filter {
            it.isPurchasable == true &&
                    it.priceIncTax != null &&
                    it.shareUrl != null &&
                    (it.fulfilmentOptions?.isAvailableForDelivery == true)
        }
    }

    private suspend fun fetchFrequentlyBoughtEans(productId: String) =
        channelDataScienceRepository.loadScience(productId)
            .productIds
            .joinToString(",") { it.ean }

    /** Postcode to price against, or null when local pricing does not apply. */
    private fun getLocalPricingPostcode() =
        preferencesManager.getPostcode()
            .takeIf {
                // All three conditions must hold. A blank postcode gives null even when both
                // settings are on.
                it.isNotBlank() &&
                        preferencesManager.isLocalPricingEnabled() &&
                        featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)
            }

    /** Suspends until the observable delivers a value or an error; unsubscribes when cancelled. */
    private suspend fun <T : Any> Observable<T>.awaitResult(): T = suspendCancellableCoroutine { continuation ->
        val subscription = this
            .first()
            .subscribeOn(schedulerProvider.io())
            .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })

        continuation.invokeOnCancellation { subscription.unsubscribe() }
    }
}
