/*
 * Declares a cancelable request that sends a passcode for a reset-password channel and customer;
 * success reports a channel and customer info through onPasscodeSent, and other outcomes arrive
 * through Callback2's methods.
 */
package com.velnerix.bbm.app.domain.usecase.forgottenpassword;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo;
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel;

public interface SendPasscodeUseCase extends Cancelable2 {
    void sendPasscode(ResetPasswordChannel passwordChannel, CustomerMobileInfo customerInfo, SendPasscodeCallback callback);

    interface SendPasscodeCallback extends Callback2 {
        void onPasscodeSent(ResetPasswordChannel passwordChannel, CustomerMobileInfo customerInfo);
    }
}
