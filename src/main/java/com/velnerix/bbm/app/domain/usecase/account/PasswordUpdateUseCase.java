/*
 * Declares a cancelable password change that takes the current password, the new password and its
 * confirmation. The listener receives either success or an UpdatePasswordErrorCode.
 */
package com.velnerix.bbm.app.domain.usecase.account;

import com.velnerix.bbm.app.net.model.customer.UpdatePasswordErrorCode;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface PasswordUpdateUseCase extends Cancelable2 {

    interface PasswordUpdateListener extends Callback2 {
        void onPasswordUpdated();
        void onPasswordUpdateError(UpdatePasswordErrorCode errorCode);
    }

    void updatePassword(String currentPassword, String newPassword, String newPasswordConfirm, PasswordUpdateListener listener);
}
