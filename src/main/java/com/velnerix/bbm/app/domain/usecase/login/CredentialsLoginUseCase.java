/*
 * Declares a cancelable username-and-password login whose Callback separates success, network
 * failure, a general failure, an HTTP error carrying its response code, and login errors coded as
 * AtgLoginErrorCode or GciLoginErrorCode.
 */
package com.velnerix.bbm.app.domain.usecase.login;

import com.velnerix.bbm.app.net.model.login.AtgLoginErrorCode;
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode;

import app.async.cancel.Cancelable2;

public interface CredentialsLoginUseCase extends Cancelable2 {

    interface Callback {

        void onSuccess();

        void onNetworkError();

        void onFailure();

        void onHttpError(int responseCode);

        void onAtgError(AtgLoginErrorCode errorCode);

        void onGciError(GciLoginErrorCode errorCode);
    }

    void login(String username, String password, Callback callback);
}
