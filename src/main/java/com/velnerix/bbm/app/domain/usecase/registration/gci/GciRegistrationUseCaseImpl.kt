/*
 * Registers a customer account and reports either the result or a classified error through a
 * callback. register gets email information, taking the value passed in or running an
 * email-existence check. It then calls the registration endpoint, pairs the response with that
 * email information and maps both into one result on the main thread. buildRegistrationBody
 * normalises the optional inputs, and failures pass through onRegistrationFailure and
 * handleRetrofitError.
 */
package com.velnerix.bbm.app.domain.usecase.registration.gci

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.CustomerEmailInfo
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.mapper.GciRegistrationMapper
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.customer.CustomerError
import com.velnerix.bbm.app.net.model.registration.GciCustomerType
import com.velnerix.bbm.app.net.model.registration.GciRegistrationRequestBody
import com.velnerix.bbm.app.net.model.registration.RegistrationError
import com.velnerix.bbm.app.repository.CustomerDataRepository
import com.velnerix.bbm.app.utils.getAtgErrorCode
import rx.Observable

class GciRegistrationUseCaseImpl(
    private val gciApiRepository: CustomerDataRepository,
    private val gciRegistrationMapper: GciRegistrationMapper,
    private val pelvaZaMapper: MarketingChannelMapper,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), GciRegistration {

    override fun register(
        email: String,
        password: String,
        customerType: GciCustomerType?,
        titles: String?,
        marketingOptInStatus: Boolean,
        referralCode: String?,
        pelvaZa: PelvaZaInfo?,
        emailInfo: CustomerEmailInfo?,
        originProfileId: String,
        originBasketId: String,
        callback: GciRegistration.GciRegistrationCallback
    ) {
        // A supplied emailInfo skips the network check entirely.
        val emailInfoObservable = emailInfo?.let { Observable.just(emailInfo) }
            ?: gciApiRepository.checkEmailExistence(email)

        val registrationObservable = gciApiRepository.registerGci(buildRegistrationBody(
            email, password, customerType, titles, marketingOptInStatus, referralCode,  pelvaZa, originProfileId, originBasketId
        ))

        // Cancels any previous registration still running before the new one is stored in
        // subscription.
        subscription.unsubscribe()

        // flatMap subscribes to registration only after email information is emitted, and it pairs
        // each registration response with that information.
        val subscriber = emailInfoObservable
            .flatMap { emailInfo ->
                registrationObservable
                    .map { registrationResponse -> registrationResponse to emailInfo }
            }
            .map { (response, emailInfo) -> gciRegistrationMapper.toGciRegistrationInfo(response, emailInfo) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ callback.onSuccess(it) }, { callback.onRegistrationFailure(it) })

        subscription = subscriber
    }

    /**
     * Empty origin profile and basket ids are sent as null rather than as empty strings.
     */
    private fun buildRegistrationBody(
        email: String,
        password: String,
        customerType: GciCustomerType?,
        titles: String?,
        marketingOptInStatus: Boolean,
        referralCode: String?,
        pelvaZa: PelvaZaInfo?,
        originProfileId: String,
        originBasketId: String) =
        GciRegistrationRequestBody.create(email,
            password,
            customerType,
            titles,
            marketingOptInStatus,
            referralCode.nonEmptyOrNull(marketingOptInStatus),
            pelvaZa.mapPelvaZa(),
                if (originProfileId.isEmpty()) null else originProfileId,
            if (originBasketId.isEmpty()) null else originBasketId)

    /**
     * Keeps the referral code only for opted-in customers: opt-in false with code ABC gives null,
     * and opt-in true with an empty code also gives null.
     */
    private fun String?.nonEmptyOrNull(marketingOptInStatus: Boolean) =
        if (marketingOptInStatus && !this.isNullOrEmpty()) this else null

    /**
     * A null PelvaZaInfo stays null instead of being mapped to submissions.
     */
    private fun PelvaZaInfo?.mapPelvaZa() =
        this?.let { pelvaZaMapper.toSubmissions(this) }

    fun GciRegistration.GciRegistrationCallback.onRegistrationFailure(throwable: Throwable) {
        val error = throwable as RetrofitException
        // Network and HTTP errors get their own handling, and every other kind falls back to the
        // generic onError.
        when (error.kind) {
            RetrofitException.ErrorKind.NETWORK -> onNetworkError()
            RetrofitException.ErrorKind.HTTP -> handleRetrofitError(this, error)
            else -> onError()
        }
    }

    private fun handleRetrofitError(
        callback: GciRegistration.GciRegistrationCallback,
        error: RetrofitException
    ) {
        // Both error types are parsed from the same error response.
        val customerError = getAtgErrorCode(error, CustomerError::class.java)
        val registrationError = getAtgErrorCode(error, RegistrationError::class.java)

        // A customer error takes precedence over a registration error when both parse, and if
        // neither parses the generic onError is called.
        when {
            customerError != null -> callback.onEmailError(customerError)
            registrationError != null -> callback.onError(registrationError)
            else -> callback.onError()
        }
    }
}
