/*
 * Loads marketing channel data from three sources in parallel and combines them with
 * marketingMapper.applyConsents, delivering the result to the callback on the main thread.
 * fetchChannels reuses the subscription inherited from BasePresenter and unsubscribes the previous
 * run before starting a new one. The channel info is retried through retryWithDelay, and the
 * user's consents fall back to an empty list on a 404. Any other failure from a source ends the
 * call through handleError.
 */
package com.velnerix.bbm.app.domain.usecase.marketing

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingConsentChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.repository.CheckoutSource
import com.velnerix.bbm.app.repository.CustomerDataSource
import com.velnerix.bbm.app.repository.CustomerRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.app.rxjava.RetryWithDelay
import com.velnerix.bbm.extension.hasHttpCode
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import app.async.cancel.BasePresenter
import rx.Observable
import app.dispatchers.SchedulerProvider

class PelvaZaFetcher(
        private val tokenDetailsRepository: TokenSource,
        private val wcmsRepository: CheckoutSource,
        private val atgApiRepository: CustomerRepository,
        private val accountRepository: CustomerDataSource,
        private val marketingMapper: MarketingChannelMapper,
        private val schedulerProvider: SchedulerProvider,
        private val retryWithDelay: RetryWithDelay) : BasePresenter(), PelvaZaUseCase {

    override fun fetchChannels(callback: PelvaZaUseCase.Callback) {
        subscription.unsubscribe()

        val pelvaZaObservable = fetchWcmsChannels()
        val userConsentsObservable = fetchAtgChannels()
        val customerDataObservable = fetchCustomerData()

        // zip emits only once every source has emitted, combining their first items; if any source
        // errors, handleError is called and no channels are delivered.
        val newSubscription = Observable
                .zip(pelvaZaObservable, userConsentsObservable, customerDataObservable,
                        marketingMapper::applyConsents)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ callback.onChannelsLoaded(it) },
                        { handleError(it, callback) })
        subscription = newSubscription
    }

    private fun fetchCustomerData(): Observable<CustomerData> =
            accountRepository.loadCustomerData()

    private fun fetchAtgChannels(): Observable<List<MarketingConsentChannel>> {
        // The value emitted by deleteToken is passed to observeCustomer, so consents are requested
        // only after that call emits.
        return tokenDetailsRepository.deleteToken()
                .flatMap { t ->
                    atgApiRepository.observeCustomer(t)
                            // A 404 is treated as an empty list of consents.
                            .onErrorResumeNext {
                                // Any other error, including any other HTTP code, is given to
                                // Observable.error unchanged.
                                if (it.hasHttpCode(HTTP_NOT_FOUND)) {
                                    Observable.just(emptyList())
                                } else {
                                    Observable.error(it)
                                }
                            }
                }
    }

    private fun fetchWcmsChannels(): Observable<PelvaZaInfo> {
        // Errors from loadFirst are first handed to retryWithDelay, which decides through
        // retryWhen whether the request is repeated.
        return wcmsRepository.loadFirst()
                .retryWhen(retryWithDelay)
    }
}
