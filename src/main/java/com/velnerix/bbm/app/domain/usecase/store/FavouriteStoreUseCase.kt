/*
 * Saves a chosen store as the favourite in preferences and reports the outcome synchronously on
 * the calling thread, without an Rx chain.
 */
package com.velnerix.bbm.app.domain.usecase.store

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCase.StoreSelectCallback
import app.storage.PreferencesManager
import timber.log.Timber

class FavouriteStoreUseCase(private val preferencesManager: PreferencesManager) : BasePresenter(), StoreSelectUseCase {

    override fun selectStore(store: Store, callback: StoreSelectCallback) {
        try {
            preferencesManager.setFavouriteStore(store.id, store.name)
            // Runs only after the write returns, so onStoreSelected never follows a failed save.
            // An exception thrown by onStoreSelected itself is also caught and becomes onError.
            callback.onStoreSelected(store)
        } catch (e: Exception) {
            Timber.e(e, "Failed to update favourite store in preferences.")
            callback.onError()
        }
    }

}
