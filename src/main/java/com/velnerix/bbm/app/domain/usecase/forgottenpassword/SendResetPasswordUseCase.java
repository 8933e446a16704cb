/*
 * Declares a reset-password request for an email and channel; unlike its sibling use cases it does
 * not extend Cancelable2, and its callback has separate success and error-code methods.
 */
package com.velnerix.bbm.app.domain.usecase.forgottenpassword;

import app.async.cancel.Callback2;
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel;
import com.velnerix.bbm.app.net.model.customer.ResetPasswordErrorCode;

public interface SendResetPasswordUseCase {
    void sendResetPassword(String email, ResetPasswordChannel passwordChannel, SendResetPasswordCallback callback);

    interface SendResetPasswordCallback extends Callback2 {
        void onResetPasswordSent(ResetPasswordChannel passwordChannel);
        void onResetPasswordError(ResetPasswordErrorCode resetPasswordErrorCodes);
    }
}
