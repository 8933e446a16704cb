package com.velnerix.bbm.app.repository.basket

import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import app.storage.PreferencesManager
import rx.Observable

class FavouriteStoreRepositoryImpl(
    private val atgApiRepository: BasketRepository,
    private val tokenDetailsRepository: TokenSource,
    private val preferencesManager: PreferencesManager,
    private val getBasketForLogoutUser: BasketSource
) : BasketByStoreSource {

    /**
     * A session (signed in or guest) updates its basket's store directly, as BasketPriceRequest
     * reads its basket. Without one the anonymous basket is fetched first, and the update runs once
     * for each value that fetch emits.
     */
    override fun getBasketForStore(store: Store) =
        if (preferencesManager.hasAuthToken()) {
            updateFavouriteStoreForBasket(store)
        } else {
            getBasketForLogoutUser.getBasketContents().flatMap {
                updateFavouriteStoreForBasket(store)
            }
        }

    /**
     * The update completes without a value, so a Unit is appended. This lets the stream emit the
     * given store, and errors pass through unchanged.
     */
    private fun updateFavouriteStoreForBasket(store: Store) =
        UpdateFavouriteStoreForBasketRequestBody(store.id).let { body ->
            tokenDetailsRepository.getRefreshToken()
                .concatMap { refreshToken ->
                    atgApiRepository.updateFavouriteStore(refreshToken as String, body)
                        .andThen(Observable.just(Unit))
                }
        }.map { store }
}
