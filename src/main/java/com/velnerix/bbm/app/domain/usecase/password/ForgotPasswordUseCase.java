package com.velnerix.bbm.app.domain.usecase.password;

import com.velnerix.bbm.app.async.cancel.Callback;
import com.velnerix.bbm.app.async.cancel.Cancelable;

import org.jetbrains.annotations.NotNull;

public interface ForgotPasswordUseCase extends Cancelable {

    /**
     * Call to request a reset of password.
     */
    void requestPasswordReset(@NotNull String email, @NotNull ForgotPasswordCallback callback);

    /**
     * Declares only onSuccess; nothing in this interface reports a failure.
     */
    interface ForgotPasswordCallback extends Callback {

        void onSuccess();
    }
}
