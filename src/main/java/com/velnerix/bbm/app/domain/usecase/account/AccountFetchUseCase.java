/*
 * Declares a cancelable fetch of the customer's data. The result goes to a Callback2 listener that
 * adds a callback for the loaded customer.
 */
package com.velnerix.bbm.app.domain.usecase.account;

import com.velnerix.bbm.app.domain.model.CustomerData;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface AccountFetchUseCase extends Cancelable2 {

    interface CustomerDataListener extends Callback2 {
        void onCustomerLoaded(CustomerData customerData);
    }

    void fetchCustomer(CustomerDataListener listener);

}
