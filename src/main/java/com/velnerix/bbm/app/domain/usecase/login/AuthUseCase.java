/*
 * Declares username-and-password login in two forms: authenticateSync returns an AuthResult to the
 * caller, while authenticate reports through Callback, whose methods separate success with its
 * response code, unauthorized, network, GCI-coded and other login errors.
 */
package com.velnerix.bbm.app.domain.usecase.login;

import com.velnerix.bbm.app.domain.model.AuthResult;
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode;

import app.async.cancel.Cancelable2;

public interface AuthUseCase extends Cancelable2 {

  interface Callback {
    void onLoginError();

    void onGciError(GciLoginErrorCode errorCode);

    void onLoginSuccess(int responseCode);

    void onUnauthorized();

    void onLoginNetworkError();
  }

  AuthResult authenticateSync(String username, String password);

  void authenticate(String username, String password, Callback callback);
}
