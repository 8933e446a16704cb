/*
 * Sends a password change through the customer data repository and maps the outcome onto the
 * listener. updatePassword runs the request on the provider's io scheduler and delivers results on
 * its mainThread scheduler. Success goes to notifySuccess. Errors go to handlePasswordError, which
 * branches on the RetrofitException kind. For HTTP errors, handleErrorCode reads a typed error
 * code from the response. Only one request is tracked, through the subscription field inherited
 * from BasePresenter.
 */
package com.velnerix.bbm.app.domain.usecase.account

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.customer.UpdatePasswordErrorCode
import com.velnerix.bbm.app.repository.CustomerDataRepository
import com.velnerix.bbm.app.utils.parseAtgErrorCode

/**
 *  Changes the user's password and reports the result to the given listener.
 */
class ChangePasswordUseCase(
    private val gciApiRepository: CustomerDataRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), PasswordUpdateUseCase {

    private fun notifySuccess(
        callback: PasswordUpdateUseCase.PasswordUpdateListener
    ) {
        callback.onPasswordUpdated()
    }

    private fun handlePasswordError(
        e: Throwable,
        callback: PasswordUpdateUseCase.PasswordUpdateListener
    ) {
        // NETWORK maps to onNetworkError, HTTP to a lookup of the code in the body, and every
        // other kind to onError.
        when ((e as RetrofitException).kind) {
            RetrofitException.ErrorKind.NETWORK -> callback.onNetworkError()
            RetrofitException.ErrorKind.HTTP -> handleErrorCode(e, callback)
            else -> callback.onError()
        }
    }

    private fun handleErrorCode(
        e: RetrofitException,
        callback: PasswordUpdateUseCase.PasswordUpdateListener
    ) {
        // When parseAtgErrorCode yields null, the listener gets the generic onError instead of a
        // typed UpdatePasswordErrorCode.
        val error = e.parseAtgErrorCode(UpdatePasswordErrorCode::class.java)
        if (error == null) {
            callback.onError()
        } else {
            callback.onPasswordUpdateError(error)
        }
    }

    override fun updatePassword(
        email: String?,
        oldPassword: String,
        newPassword: String,
        callback: PasswordUpdateUseCase.PasswordUpdateListener
    ) {
        // Calls cancel only while the previous subscription is still active, so a repeated call
        // does not leave the earlier request running beside this one.
        if (!subscription.isUnsubscribed) cancel()

        val observable = gciApiRepository.updatePassword(email, oldPassword, newPassword)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())

        this.subscription = observable.subscribe(
            { notifySuccess(callback) },
            { e -> handlePasswordError(e, callback) }
        )
    }
}
