/*
 * Contract for asking for a password reset for an email address; ForgotPasswordCallback adds only
 * onSuccess to Callback2, and the request can be cancelled through Cancelable2.
 */
package com.velnerix.bbm.app.domain.usecase.password;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

import org.jetbrains.annotations.NotNull;

public interface ForgotPasswordUseCase extends Cancelable2 {

    /**
     * Call to request a reset of password.
     */
    void requestPasswordReset(@NotNull String email, @NotNull ForgotPasswordCallback callback);

    interface ForgotPasswordCallback extends Callback2 {

        void onSuccess();
    }
}
