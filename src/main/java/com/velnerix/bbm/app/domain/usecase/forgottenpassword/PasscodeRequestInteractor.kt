package com.velnerix.bbm.app.domain.usecase.forgottenpassword

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.net.model.forgottenpassword.ResetPasswordFlowResponse
import com.velnerix.bbm.app.repository.CustomerDataRepository
import app.storage.PreferencesManager

/**
 * First server step of the forgotten-password flow: asks for a one-time passcode to be sent
 * through the chosen channel.
 */
class PasscodeRequestInteractor(
    private val gciApiRepository: CustomerDataRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: PreferencesManager
) : BasePresenter(), SendPasscodeUseCase {

    override fun sendPasscode(
        channel: ResetPasswordChannel,
        customerMobileInfo: CustomerMobileInfo,
        callback: SendPasscodeUseCase.SendPasscodeCallback
    ) {

        // The email comes from the passed info here; it is stored with the flow id below, where the
        // validation and reset steps read it.
        val subscription = gciApiRepository.sendVerificationCode(
            customerMobileInfo.email,
            channel.apiValue
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { response ->
                    saveResponseAndNotify(
                        channel,
                        customerMobileInfo,
                        response,
                        callback
                    )
                },
                { handleSubscribeError(it, callback) })

        this.subscription = subscription
    }

    private fun handleSubscribeError(
        throwable: Throwable,
        callback: SendPasscodeUseCase.SendPasscodeCallback
    ) {
        handleError(throwable, callback)
    }

    private fun saveResponseAndNotify(
        channel: ResetPasswordChannel,
        customerMobileInfo: CustomerMobileInfo,
        response: ResetPasswordFlowResponse,
        callback: SendPasscodeUseCase.SendPasscodeCallback
    ) {
        // The flow id and email are stored before notifying because the validation step reads them
        // from preferences to identify this flow.
        preferencesManager.setFlowId(response.data.id)
        preferencesManager.setResetPasswordEmail(customerMobileInfo.email)
        callback.onPasscodeSent(channel, customerMobileInfo)
    }


}
