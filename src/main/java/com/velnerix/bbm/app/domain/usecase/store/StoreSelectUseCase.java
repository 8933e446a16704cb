package com.velnerix.bbm.app.domain.usecase.store;

import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.domain.model.Store;

/**
 * Use case for selecting a store.
 * This defines the contract for selecting a store and provides callbacks for handling the result.
 */
public interface StoreSelectUseCase extends Cancelable2 {

    /**
     * Selects a {@link Store}.
     * This method initiates the process of selecting a store and notifies the provided callback
     * of the result, which will be a success with the selected store or an error.
     *
     * @param store The {@link Store} to select.
     * @param callback The callback to be notified of the selection result.
     */
    void selectStore(Store store, StoreSelectCallback callback);

    /**
     * Callback interface for handling the result of a store selection operation.
     */
    interface StoreSelectCallback {

        /**
         * Called when the store was selected successfully.
         * This method provides the selected {@link Store}.
         *
         * @param selectedStore The store that was successfully selected.
         */
        void onStoreSelected(Store selectedStore);

        /**
         * Called when the store was NOT selected successfully.
         * This method indicates that the store selection failed.
         */
        void onError();

    }

}
