package com.velnerix.bbm.app.repository.store;

import rx.Observable;

public interface StoreSource {
    /**
     * Looks up one store by id; the result comes back as an Observable.
     */
    Observable getStoreDetails(String storeId);
}
