package com.velnerix.bbm.app.domain.usecase.password;

import com.velnerix.bbm.app.async.cancel.Callback;
import com.velnerix.bbm.app.async.cancel.Cancelable;

import org.jetbrains.annotations.NotNull;

public interface ChangePasswordUseCase extends Cancelable {

    /**
     * Call to change the customer password.
     */
    void changePassword(@NotNull String oldPassword, @NotNull String newPassword, @NotNull ChangePasswordCallback callback);

    interface ChangePasswordCallback extends Callback {

        void onSuccess();

        /**
         * Each failure arrives as a single PasswordChangeError declared non-null. Adding a
         * constant means handling it here.
         */
        void onError(@NotNull PasswordChangeError error);
    }
}
