package com.velnerix.bbm.app.domain.core.login

import com.velnerix.bbm.app.domain.core.UseCaseAction

/**
 * Signs a customer in with e-mail and password (and merges the guest basket); the outcome goes to
 * the callback. [execute] drops a sign-in in flight, so its outcome is not reported.
 */
interface LoginUseCase : UseCaseAction {

    fun login(username: String, password: String, callback: LoginCallback)

    interface LoginCallback {
        /** Signed in; loginResult is the basket merge's result code. */
        fun onLoginSuccess(loginResult: Int)
        fun onInvalidCredentials()
        fun onLoginError()
        fun onUnauthorized()
    }
}
