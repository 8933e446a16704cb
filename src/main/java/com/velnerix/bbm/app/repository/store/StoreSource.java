package com.velnerix.bbm.app.repository.store;

import rx.e_2;

public interface StoreSource {
    /**
     * Looks up one store by id; the result comes back as an e_2.
     */
    e_2 getStoreDetails(String storeId);
}
