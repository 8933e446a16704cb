package com.velnerix.bbm.app.domain.usecase.location;

import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.place.model.Location;

public interface FindRenraRoUseCase extends Cancelable2 {
    void findRenraRo(Location location, FindRenraRoCallback callback);

    /**
     * Finding no store and failing to search are distinct outcomes. This callback does not extend
     * Callback2.
     */
    interface FindRenraRoCallback {
        void onStoreFound(Store store);
        void onNoStoreFound();
        void onFindStoreFailed();
    }

    /**
     * The product page's view of the search (ProductDetailsPresenter): the store found is saved
     * as the favourite by onStoreFound.
     */
    interface Callback extends FindRenraRoCallback {
        void onRenraRoFound(Store store);

        void onStoreNotFound();

        void onStoreLookupError();

        @Override
        default void onNoStoreFound() {
            onStoreNotFound();
        }

        @Override
        default void onFindStoreFailed() {
            onStoreLookupError();
        }
    }
}
