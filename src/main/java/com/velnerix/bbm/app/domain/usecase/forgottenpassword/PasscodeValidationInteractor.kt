package com.velnerix.bbm.app.domain.usecase.forgottenpassword

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.customer.ValidatePasscodeErrorCode
import com.velnerix.bbm.app.net.model.forgottenpassword.ResetPasswordFlowResponse
import com.velnerix.bbm.app.repository.CustomerDataRepository
import app.storage.PreferencesManager
import com.velnerix.bbm.app.utils.ErrorResponseParser

/**
 * Checks the one-time passcode against the email and flow id stored by earlier steps of the
 * forgotten-password flow.
 */
class PasscodeValidationInteractor(
    private val gciApiRepository: CustomerDataRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: PreferencesManager
) : BasePresenter(), ValidatePasscodeUseCase {

    override fun validatePasscode(
        oneTimePasscode: String,
        channel: ResetPasswordChannel,
        callback: ValidatePasscodeUseCase.ValidatePasscodeCallback
    ) {

        // Both values are read from preferences at call time, so a passcode must have been
        // requested first for the flow id to belong to this attempt.
        val subscription = gciApiRepository.validatePasscode(
            preferencesManager.getResetPasswordEmail(),
            preferencesManager.getFlowId(),
            oneTimePasscode
        )
            .Q(schedulerProvider.io())
            .B(schedulerProvider.mainThread())
            .subscribe({ response ->
                saveSessionAndNotify(
                    response,
                    channel,
                    callback
                )
            }, {
                handleSubscribeError(
                    it,
                    callback
                )
            })

        setSubscription(subscription)
    }

    private fun handleSubscribeError(
        throwable: Throwable,
        callback: ValidatePasscodeUseCase.ValidatePasscodeCallback
    ) {
        dispatchError(throwable, callback)
    }

    private fun dispatchError(
        throwable: Throwable,
        callback: ValidatePasscodeUseCase.ValidatePasscodeCallback,
    ) {
        val e = (throwable as RetrofitException)
        when (e.getKind()) {
            RetrofitException.ErrorKind.NETWORK -> callback.onNetworkError()
            RetrofitException.ErrorKind.HTTP -> handlePasscodeError(e, callback)
            else -> callback.onError()
        }
    }

    private fun handlePasscodeError(e: RetrofitException, callback: ValidatePasscodeUseCase.ValidatePasscodeCallback) {
        val errorCode = ErrorResponseParser.getAtgErrorCode(e, ValidatePasscodeErrorCode::class.java)
        when (errorCode) {
            // Only these two codes reach onValidatePasscodeError, where errorCode is known to be
            // non-null. Every other code, and null from an unreadable body, goes to onError.
            ValidatePasscodeErrorCode.ONE_TIME_PASSCODE_VALIDATION_FAILED, ValidatePasscodeErrorCode.ONE_TIME_PASSCODE_EXPIRED -> callback.onValidatePasscodeError(
                errorCode
            )
            else -> callback.onError()
        }
    }

    private fun saveSessionAndNotify(
        response: ResetPasswordFlowResponse,
        channel: ResetPasswordChannel,
        callback: ValidatePasscodeUseCase.ValidatePasscodeCallback
    ) {
        // The id in this response replaces the one saved by the passcode request, so the reset
        // call that follows sends the id returned here.
        preferencesManager.setFlowId(response.data.id)
        callback.onPasscodeValidated(channel)
    }
}
