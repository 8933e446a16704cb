/*
 * Declares a cancelable update of the customer's data, with the updated data returned to a
 * Callback2 listener.
 */
package com.velnerix.bbm.app.domain.usecase.account;

import com.velnerix.bbm.app.domain.model.CustomerData;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface CustomerUpdateUseCase extends Cancelable2 {

    interface CustomerUpdateListener extends Callback2 {
        void onCustomerUpdated(CustomerData customerData);
    }

    /**
     * This listener adds onFailure on top of the update callback, so a caller can receive a
     * separate failure signal.
     */
    interface CustomerUpdateCompleteListener extends CustomerUpdateListener {
        void onFailure();
    }

    void updateCustomer(CustomerData customerData, CustomerUpdateListener listener);
}
