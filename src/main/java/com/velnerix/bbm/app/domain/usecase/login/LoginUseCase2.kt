package com.velnerix.bbm.app.domain.usecase.login

import app.async.cancel.Cancelable2
import com.velnerix.bbm.app.net.model.login.AtgLoginErrorCode
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode

/**
 * Signs in with e-mail and password, stores the tokens and merges the guest basket.
 */
interface LoginUseCase2 : Cancelable2 {

    fun login(username: String, password: String, callback: Callback2)

    interface Callback2 {
        /**
         * Signed in. The value is the basket-merge result: 0 nothing to merge, 1 merged, 2 the
         * merge failed with an HTTP error.
         */
        fun onLoginSuccess(mergeResult: Int)
        fun onGciError(errorCode: GciLoginErrorCode)
        fun onAtgError(errorCode: AtgLoginErrorCode)
        /** Refused (401) without a known error code. */
        fun onNetworkError()
        /** The server could not be reached. */
        fun onFailure()
        fun onUnexpectedError()
    }
}
