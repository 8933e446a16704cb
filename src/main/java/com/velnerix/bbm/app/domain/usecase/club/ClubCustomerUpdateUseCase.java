/*
 * Declares a cancelable operation that updates customer data for a club id and reports the
 * resulting CustomerData through a callback that extends Callback2.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;
import com.velnerix.bbm.app.domain.model.CustomerData;

public interface ClubCustomerUpdateUseCase extends Cancelable2 {
    void updateCustomerData(String clubId, ClubCustomerUpdateCallback callback);

    interface ClubCustomerUpdateCallback extends Callback2 {
        void onCustomerUpdated(CustomerData customerData);
    }
}
