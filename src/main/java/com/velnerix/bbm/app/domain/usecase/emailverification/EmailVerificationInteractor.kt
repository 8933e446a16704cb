/*
 * Updates a customer's marketing-channel choices after an anonymous authentication, and reports
 * the outcome to a callback on the main thread. updatePelvaZa chains the authenticate call into
 * updateItems, runs the chain on the io scheduler and keeps the resulting subscription in the
 * field inherited from BasePresenter. Failures go through dispatchError, which sorts them by error
 * kind into a network error, a success or a general error.
 */
package com.velnerix.bbm.app.domain.usecase.emailverification

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase.EmailVerificationMarketingCallback
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.registration.RegistrationErrorCode
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.extension.isNotNull
import rx.Observable

class EmailVerificationInteractor(
    private val authRepository: AuthRepository,
    private val atgApiRepository: BasketRepository,
    private val marketingMapper: MarketingChannelMapper,
    private val schedulerProvider: SchedulerProvider,
) : BasePresenter(),
    EmailVerificationMarketingUseCase {

    override fun updatePelvaZa(
        username: String,
        password: String,
        info: PelvaZaInfo?,
        callback: EmailVerificationMarketingCallback,
    ) {
        // Authenticates with anonymous credentials before updating the marketing channels
        val subscription = authRepository.authenticate("ANON", "ANON", null)
            .flatMap {
                // The info is mapped to submissions only when present, so a null info passes null
                // to updateItems. andThen follows the completion with a single Unit emission, so
                // the success lambda, and with it onPelvaZaUpdated, runs once.
                atgApiRepository.updateItems(username, password, info?.let { marketingMapper.toSubmissions(it) })
                    .andThen(Observable.just(Unit))
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ callback.onPelvaZaUpdated() }, { handleSubscribeError(it, callback) })

        // The reference is assigned to the field inherited from BasePresenter, so each call
        // replaces the one stored by the previous call.
        this.subscription = subscription
    }

    private fun handleSubscribeError(throwable: Throwable, callback: EmailVerificationMarketingCallback) {
        dispatchError(throwable, callback)
    }

    private fun dispatchError(throwable: Throwable, callback: EmailVerificationMarketingCallback) {
        val e = (throwable as RetrofitException)

        when (e.getKind()) {
            RetrofitException.ErrorKind.NETWORK -> callback.onNetworkError()
            RetrofitException.ErrorKind.HTTP -> {
                val errorCode = ErrorResponseParser.getAtgErrorCode(e, RegistrationErrorCode::class.java)
                // An HTTP error whose parsed code is PRECONDITION_FAILED is reported as a
                // successful update. Any other code, or no parsed code, ends in onError.
                if (errorCode.isNotNull() && errorCode == RegistrationErrorCode.PRECONDITION_FAILED)
                    callback.onPelvaZaUpdated()
                else
                    callback.onError()
            }
            else -> callback.onError()
        }
    }
}
