/*
 * Declares the asynchronous password submission and the Callback through which its success, or its
 * kind of failure, is reported.
 */
package bbm.forgottenpassword.submitpassword.domain

import com.velnerix.bbm.app.domain.core.UseCaseAction

interface SubmitNewPasswordUseCase : UseCaseAction {

    interface Callback {
        fun onSuccess()
        fun onError(error: SubmitNewPasswordErrorCode)
        fun onServerError()
        fun onNetworkError()
    }

    fun submitNewPassword(token: String, newPassword: String, callback: Callback)
}
