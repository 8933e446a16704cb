/*
 * Declares a cancelable address update whose updated customer data goes back to a Callback2
 * listener.
 */
package com.velnerix.bbm.app.domain.usecase.address;

import com.velnerix.bbm.app.domain.model.CustomerData;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface AddressUpdateUseCase extends Cancelable2 {

    interface AddressUpdateListener extends Callback2 {
        void onAddressUpdated(CustomerData customerData);
    }

    /**
     * This listener adds onFailure to the update callback, for callers that want a separate
     * failure signal.
     */
    interface AddressUpdateCompleteListener extends AddressUpdateListener {
        void onFailure();
    }

    void updateAddress(CustomerData customerData, AddressUpdateListener listener);
}
