/*
 * Declares a cancelable check of a passcode for a reset-password channel; the callback reports
 * success with a channel, a failure with a ValidatePasscodeErrorCode, and further outcomes through
 * Callback2.
 */
package com.velnerix.bbm.app.domain.usecase.forgottenpassword;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel;
import com.velnerix.bbm.app.net.model.customer.ValidatePasscodeErrorCode;

public interface ValidatePasscodeUseCase extends Cancelable2 {

    void validatePasscode(String passcode, ResetPasswordChannel passwordChannel, ValidatePasscodeCallback callback);

    interface ValidatePasscodeCallback extends Callback2 {
        void onValidatePasscodeError(ValidatePasscodeErrorCode validatePasscodeErrorCodes);
        void onPasscodeValidated(ResetPasswordChannel passwordChannel);
    }
}
