/*
 * Declares saving a store address for a given store id. Unlike the other use cases here, it is not
 * cancelable.
 */
package com.velnerix.bbm.app.domain.usecase.address;

import com.velnerix.bbm.app.domain.model.CustomerData;

import app.async.cancel.Callback2;

public interface StoreAddressUseCase {

    interface StoreAddressListener extends Callback2 {
        void onStoreAddressSaved(CustomerData customerData);
    }

    /**
     * This listener adds onFailure on top of the save callback.
     */
    interface StoreAddressCompleteListener extends StoreAddressListener {
        void onFailure();
    }

    void saveStoreAddress(CustomerData customerData, String storeId, StoreAddressListener listener);
}
