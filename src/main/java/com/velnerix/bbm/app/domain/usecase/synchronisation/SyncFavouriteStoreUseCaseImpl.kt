/*
 * Reconciles the favourite store saved on the device with the customer's account and the channel
 * basket, for logged-in users only. It reads the local favourite id and fetches the basket and the
 * customer data together with zip. buildAction then picks one SyncFavouriteStoreAction from those
 * values alone, and processAction carries it out. The action is a remote patch of the basket's
 * collection store, a local save of the store, a save followed by a patch, or nothing. Every
 * emission is mapped to Unit.
 */
package com.velnerix.bbm.app.domain.usecase.synchronisation

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.CustomerDataSource
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.storage.PreferencesManager
import rx.Observable

class SyncFavouriteStoreUseCaseImpl(
    private val atgApiRepository: BasketRepository,
    private val channelRepository: ChannelRepository,
    private val preferencesManager: PreferencesManager,
    private val accountRepository: CustomerDataSource,
    private val featureFlagsRepository: FeatureFlagRepository
) : SyncFavouriteStoreUseCase {

    /**
     * Empty ids and the two placeholder ids in the companion object do not count as real stores,
     * so they never trigger a patch or a local save.
     */
    private fun isRealStore(storeId: String): Boolean {
        return storeId.isNotEmpty() && storeId != DUMMY_STORE && storeId != IE_DUMMY_STORE
    }

    /** Pure of I/O. All decisions are based solely on the input values. */
    private fun buildAction(
        favouriteStoreId: String,
        customerStoreId: String?,
        basketId: String,
        collectionStoreId: String?
    ): SyncFavouriteStoreAction = when {
        // Local store is valid and differs from the customer's preferred store → patch basket
        isRealStore(favouriteStoreId) && favouriteStoreId != customerStoreId ->
            SyncFavouriteStoreAction.PatchStore(basketId, favouriteStoreId)

        // Local store is invalid but the customer's preferred store is valid and matches the basket → save locally
        !isRealStore(favouriteStoreId) && customerStoreId != null && isRealStore(customerStoreId) && customerStoreId == collectionStoreId ->
            SyncFavouriteStoreAction.SaveStore(customerStoreId)

        // Local store is invalid but the customer's preferred store is valid and differs from the basket → save and patch
        !isRealStore(favouriteStoreId) && customerStoreId != null && isRealStore(customerStoreId) && customerStoreId != collectionStoreId ->
            SyncFavouriteStoreAction.SaveAndPatchStore(basketId, customerStoreId)

        else -> SyncFavouriteStoreAction.NoOp
    }

    /**
     * Turns the Completable update into one Unit, emitted after the request succeeds, so it can be
     * chained with flatMap.
     */
    private fun patchBasketStore(basketId: String, favouriteStoreId: String): Observable<Unit> {
        return atgApiRepository
            .updateFavouriteStore(basketId, UpdateFavouriteStoreForBasketRequestBody(favouriteStoreId))
            .andThen(Observable.just(Unit))
    }

    private fun processAction(action: SyncFavouriteStoreAction): Observable<out Any> {
        return when (action) {
            is SyncFavouriteStoreAction.PatchStore ->
                patchBasketStore(action.basketId, action.favouriteStoreId)

            is SyncFavouriteStoreAction.SaveStore ->
                saveStore(action.favouriteStoreId)

            is SyncFavouriteStoreAction.SaveAndPatchStore ->
                saveStore(action.favouriteStoreId).flatMap {
                    // Runs once per store that saveStore emits: an empty lookup means no patch,
                    // and two matching stores mean two patch requests.
                    patchBasketStore(action.basketId, action.favouriteStoreId)
                }

            SyncFavouriteStoreAction.NoOp -> Observable.just(Unit)
        }
    }

    /**
     * Saves the id with each looked-up store's name as that store is emitted; if the lookup
     * returns an empty list, nothing is saved.
     */
    private fun saveStore(favouriteStoreId: String): Observable<Store> {
        return channelRepository.getStores(favouriteStoreId)
            .flatMap { Observable.from(it) }
            .doOnNext { store ->
                preferencesManager.setFavouriteStore(favouriteStoreId, store.name)
            }
    }

    override fun execute(): Observable<Unit> {
        // Logged-out users get a single Unit without any network calls.
        if (!preferencesManager.isLoggedIn()) {
            return Observable.just(Unit)
        }

        val favouriteStoreId = preferencesManager.getFavouriteStoreId()
        val isLocalPricing = featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing)

        // zip waits for both sources and fails if either one fails. For example, local id
        // dummyStore, customer store 123 and basket store 456 give SaveAndPatchStore(basketId,
        // 123), while basket store 123 gives SaveStore(123).
        return Observable.zip(
            channelRepository.getChannelStores(isLocalPricing),
            accountRepository.loadCustomerData(),
            { basket: Basket, customerData: CustomerData ->
                buildAction(
                    favouriteStoreId = favouriteStoreId,
                    customerStoreId = customerData.preferredStoreId,
                    basketId = basket.basketId,
                    collectionStoreId = basket.collectionStoreId
                )
            }
        ).flatMap { action ->
            processAction(action)
        }.flatMap {
            // Maps the mixed Unit or Store emissions of processAction to Unit, one for each
            // emitted item.
            Observable.just(Unit)
        }
    }

    private companion object {
        const val DUMMY_STORE = "dummyStore"
        const val IE_DUMMY_STORE = "BQ_IEdummyStore"
    }
}
