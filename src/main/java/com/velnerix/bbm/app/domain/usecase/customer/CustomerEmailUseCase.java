/*
 * Declares a cancelable fetch of email information for a customer id. Its callback combines
 * Callback2 with a separate email error interface.
 */
package com.velnerix.bbm.app.domain.usecase.customer;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;
import com.velnerix.bbm.app.domain.model.CustomerEmailInfo;
import com.velnerix.bbm.app.net.model.customer.CustomerError;

public interface CustomerEmailUseCase extends Cancelable2 {
    void fetchEmailInfo(String customerId, CustomerEmailInfoCallback customerEmailInfoCallback);

    interface CustomerEmailInfoCallback extends Callback2, CustomerEmailErrorCallback {
        void onEmailInfo(CustomerEmailInfo customerEmailInfo);
    }

    /**
     * CustomerEmailInfoCallback extends this interface, so every info callback must also handle
     * onEmailError with a CustomerError.
     */
    interface CustomerEmailErrorCallback {
        void onEmailError(CustomerError customerError);
    }
}
