/*
 * Declares a cancelable account activation that takes an activation code, a device id and a mobile
 * number. Its callback, which also extends Callback2, reports either an ActivateAccountErrorCode
 * or an AccountActivationResult.
 */
package com.velnerix.bbm.app.domain.usecase.customer;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;
import com.velnerix.bbm.app.domain.model.AccountActivationResult;
import com.velnerix.bbm.app.net.model.customer.ActivateAccountErrorCode;

public interface CustomerActivationUseCase extends Cancelable2 {
    void activateAccount(String activationCode, String deviceId, String mobileNumber, CustomerActivationCallback callback);

    interface CustomerActivationCallback extends Callback2 {
        void onActivationError(ActivateAccountErrorCode errorCode);

        void onActivationSuccess(AccountActivationResult result);
    }
}
