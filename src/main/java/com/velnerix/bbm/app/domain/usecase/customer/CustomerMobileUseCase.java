/*
 * Declares a cancelable check of whether a mobile number exists. Its callback, which extends
 * Callback2, reports a CustomerMobileInfo on success or a CustomerMobileExistenceErrorCode on
 * failure.
 */
package com.velnerix.bbm.app.domain.usecase.customer;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo;
import com.velnerix.bbm.app.net.model.customer.CustomerMobileExistenceErrorCode;

public interface CustomerMobileUseCase extends Cancelable2 {
    void checkMobileExistence(String mobileNumber, CustomerMobileCallback customerMobileCallback);

    interface CustomerMobileCallback extends Callback2 {
        void onMobileExistenceError(CustomerMobileExistenceErrorCode customerMobileExistenceErrorCode);

        void onMobileInfo(CustomerMobileInfo customerMobileInfo);
    }
}
