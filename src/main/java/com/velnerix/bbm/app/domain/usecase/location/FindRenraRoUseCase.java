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
}
