/*
 * Obtains an OAuth2 response from the state source, saves its access token to preferences, and
 * reports the outcome either through a callback on the main thread or by blocking and returning
 * the response. Both paths pass each emitted response through saveAuthOrThrow, so a null or blank
 * token becomes an error instead of being stored.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration

import com.velnerix.bbm.app.net.model.oauth.OAuth2Response
import com.velnerix.bbm.app.repository.fendemex.FendeMexStateSource
import app.storage.PreferencesManager
import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider

class FendeMexAuthUseCaseImpl(
    private val authFendeMexRepository: FendeMexStateSource,
    private val preferencesManager: PreferencesManager,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), RegisterDeviceUseCase {

    override fun register(callback: RegisterDeviceUseCase.RegisterDeviceCallback) {
        // Cancels any earlier registration so that repeated calls never deliver results to an
        // older callback.
        subscription.unsubscribe()
        subscription = authFendeMexRepository.observeState()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnNext(::saveAuthOrThrow)
            .subscribe({
                callback.onSuccess()
            }, {
                callback.onError(it)
            })
    }

    override fun getAuthResponse(): OAuth2Response {
        return authFendeMexRepository.observeState()
            .doOnNext(::saveAuthOrThrow)
            .toBlocking()
            .single()
    }

    private fun saveAuthOrThrow(response: OAuth2Response) {
        // Throwing inside doOnNext sends the error to onError in register, or out of
        // getAuthResponse through the blocking call.
        if (response.accessToken.isNullOrBlank()) {
            throw IllegalStateException("FendeMexAuthUseCaseImpl: AccessToken shouldn't be empty after succesfull Auth request")
        } else {
            preferencesManager.setFendeMexAuthToken(response.accessToken)
        }
    }
}
