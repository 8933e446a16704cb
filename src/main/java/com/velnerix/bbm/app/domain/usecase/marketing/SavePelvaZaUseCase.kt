/*
 * Saves marketing channel choices by zipping two streams that run side by side. One stream fetches
 * a token and uses it to send the mapped submissions to the customer repository. The other stream
 * saves or loads customer data. When both have emitted, the mapper combines the customer data with
 * the input, and the callback gets the result on the main thread. A failure in either stream goes
 * to notifyResult, which picks the callback by error type.
 */
package com.velnerix.bbm.app.domain.usecase.marketing

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.repository.CustomerDataSource
import com.velnerix.bbm.app.repository.CustomerRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.extension.isNetworkError
import rx.Observable

class SavePelvaZaUseCase(private val tokenDetailsRepository: TokenSource,
                                   private val atgApiRepository: CustomerRepository,
                                   private val accountRepository: CustomerDataSource,
                                   private val pelvaZaMapper: MarketingChannelMapper,
                                   private val schedulerProvider: SchedulerProvider)
    : BasePresenter(), PelvaZaSave {

    override fun saveChannels(pelvaZaInfo: PelvaZaInfo, callback: PelvaZaSave.Callback) {
        // Drops any earlier save still in flight, so only the latest call reaches the callback.
        subscription.unsubscribe()

        Observable.zip(fetchAtgChannels(pelvaZaInfo),
                fetchAccountChannels(pelvaZaInfo),
                { _: Unit, accountData: CustomerData ->
                    pelvaZaMapper.applyConsents(pelvaZaInfo, listOf(), accountData)
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ updatedData -> callback.onChannelsSaved(updatedData) }, { t -> notifyResult(t, callback) })
                .also { subscription = it }
    }

    /**
     * Network errors are reported through onSaveNetworkError, and all other errors through
     * onSaveError.
     */
    private fun notifyResult(throwable: Throwable, callback: PelvaZaSave.Callback) {
        if (throwable.isNetworkError()) {
            callback.onSaveNetworkError()
        } else {
            callback.onSaveError()
        }
    }

    private fun fetchAccountChannels(info: PelvaZaInfo): Observable<CustomerData> {
        val customerData = pelvaZaMapper.extractCustomerData(info)

        // Non-null extracted data is saved; when the mapper returns null, the stored customer data
        // is loaded instead.
        return customerData?.let {
            accountRepository.saveCustomerData(it)
        } ?: accountRepository.loadCustomerData()
    }

    /**
     * andThen emits one Unit after the delete call completes, which gives zip a value to pair with
     * the customer data.
     */
    private fun fetchAtgChannels(info: PelvaZaInfo): Observable<Unit> =
            tokenDetailsRepository.deleteToken().flatMap { token ->
                atgApiRepository.deleteAddresses(token, pelvaZaMapper.toSubmissions(info)).andThen(Observable.just(Unit))
            }
}
