/*
 * Contract for changing the customer's password, cancelable through Cancelable2. The result
 * arrives on ChangePasswordCallback as either success or a PasswordChangeError naming why the
 * change was refused.
 */
package com.velnerix.bbm.app.domain.usecase.password;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

import org.jetbrains.annotations.NotNull;

public interface ChangePasswordUseCase extends Cancelable2 {

    /**
     * Call to change the customer password.
     */
    void changePassword(@NotNull String oldPassword, @NotNull String newPassword, @NotNull ChangePasswordCallback callback);

    interface ChangePasswordCallback extends Callback2 {

        void onSuccess();

        void onError(@NotNull PasswordChangeError error);
    }
}
