package com.velnerix.bbm.app.domain.usecase.store;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.domain.model.Store;

public interface StoreSearchUseCase extends Cancelable2 {

    /**
     * Look up a store using a query string.
     * onStoreFound will be notified if a store is found from the query
     */
    void searchStores(String query, StoreSearchCallback callback);

    /**
     * Callback for the searchStores call in {@link StoreSearchUseCase}
     */
    interface StoreSearchCallback extends Callback2 {

        /**
         * This interface adds only the found case. Any other outcome has to use what Callback2
         * declares.
         */
        void onStoreFound(final Store store);
    }

}
