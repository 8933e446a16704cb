/*
 * Moves a basket's collection store to the locally saved favourite store when the two disagree. If
 * the store-synchronisation feature flag is on and the basket's collection store is non-null and
 * differs from the favourite, it sends an update request and then switches to the caller's
 * onBasketSynced stream. In every other case it emits the given basket unchanged. If the update or
 * the follow-up stream errors, the original basket is emitted in its place.
 */
package com.velnerix.bbm.app.domain.usecase.synchronisation

import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.storage.PreferencesManager
import rx.Completable
import rx.Observable

class BasketSynchroniserImpl(
    private val preferencesManager: PreferencesManager,
    private val atgApiRepository: BasketRepository,
    private val featureFlagsRepository: FeatureFlagRepository
) : BasketSynchroniser {

    private fun updateFavouriteStore(
        basketId: String,
        favouriteStoreId: String
    ): Completable = atgApiRepository.updateFavouriteStore(
        basketId,
        UpdateFavouriteStoreForBasketRequestBody(favouriteStoreId)
    )

    /**
     * Observable.defer calls onBasketSynced only after the update completes, so the follow-up
     * stream is never built if the request fails.
     */
    private fun updateThenSync(
        basketId: String,
        favouriteStoreId: String,
        onBasketSynced: () -> Observable<Basket>
    ): Observable<Basket> = updateFavouriteStore(
        basketId,
        favouriteStoreId
    ).andThen(Observable.defer { onBasketSynced() })

    override fun synchronise(
        basket: Basket,
        onBasketSynced: () -> Observable<Basket>
    ): Observable<Basket> {
        return if (featureFlagsRepository.isEnabled(FeatureFlag.StoreSynchronizationFlow)) {
            val favouriteStoreId = preferencesManager.getFavouriteStoreId()
            val currentBasketStoreId = basket.collectionStoreId
            // A null collection store means nothing is patched, and equal ids mean the basket
            // already matches the favourite.
            if (currentBasketStoreId != null && currentBasketStoreId != favouriteStoreId) {
                val updateThenSyncStream = updateThenSync(
                    basket.basketId,
                    favouriteStoreId,
                    onBasketSynced
                )
                updateThenSyncStream.onErrorResumeNext { Observable.just(basket) }
            } else {
                Observable.just(basket)
            }
        } else {
            Observable.just(basket)
        }
    }
}
