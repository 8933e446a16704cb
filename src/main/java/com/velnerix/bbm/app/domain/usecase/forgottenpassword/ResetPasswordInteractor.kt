package com.velnerix.bbm.app.domain.usecase.forgottenpassword

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendResetPasswordUseCase.SendResetPasswordCallback
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.customer.ResetPasswordErrorCode
import com.velnerix.bbm.app.repository.CustomerDataRepository
import app.storage.PreferencesManager
import com.velnerix.bbm.app.utils.ErrorResponseParser

/**
 * Final step of the forgotten-password flow. It sends the new password with the email and flow id
 * that earlier steps stored in preferences.
 */
class ResetPasswordInteractor(
    private val gciApiRepository: CustomerDataRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: PreferencesManager
) : BasePresenter(), SendResetPasswordUseCase {

    override fun sendResetPassword(
        newPassword: String,
        channel: ResetPasswordChannel,
        callback: SendResetPasswordCallback
    ) {

        // Email and flow id are read at call time, so both must already be stored. The flow id is
        // the one last written by passcode validation.
        val subscription = gciApiRepository.resetPassword(
            preferencesManager.getResetPasswordEmail(),
            preferencesManager.getFlowId(),
            newPassword
        )
            .Q(schedulerProvider.io())
            .B(schedulerProvider.mainThread())
            .subscribe({ notifyChannel(channel, callback) }, { handleSubscribeError(it, callback) })

        setSubscription(subscription)
    }

    private fun handleSubscribeError(throwable: Throwable, callback: SendResetPasswordCallback) {
        dispatchError(throwable, callback)
    }

    private fun dispatchError(
        throwable: Throwable,
        callback: SendResetPasswordCallback,
    ) {
        val e = (throwable as RetrofitException)
        when (e.getKind()) {
            RetrofitException.ErrorKind.NETWORK -> callback.onNetworkError()
            RetrofitException.ErrorKind.HTTP -> handleHttpError(e, callback)
            else -> callback.onError()
        }
    }

    private fun handleHttpError(e: RetrofitException, callback: SendResetPasswordCallback) {
        val errorCode = ErrorResponseParser.getAtgErrorCode(e, ResetPasswordErrorCode::class.java)
        // Any parsed code is forwarded unchanged to onResetPasswordError. Only an unreadable error
        // body, giving null, becomes a generic error.
        when (errorCode) {
            null -> callback.onError()
            else -> callback.onResetPasswordError(errorCode)
        }
    }

    private fun notifyChannel(channel: ResetPasswordChannel, callback: SendResetPasswordCallback) {
        // The channel is not sent to the server; it is only handed back so the caller knows which
        // path the user took.
        callback.onResetPasswordSent(channel)
    }
}
