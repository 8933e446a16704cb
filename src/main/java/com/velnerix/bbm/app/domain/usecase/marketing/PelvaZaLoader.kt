/*
 * Requests the channel info and reports it through PelvaZaRequest.Callback on mainScheduler.
 * requestChannels starts a load only when no earlier one is running, and cancel stops it. Network
 * failures are reported as empty rather than as an error.
 */
package com.velnerix.bbm.app.domain.usecase.marketing

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.repository.CheckoutSource
import com.velnerix.bbm.app.rxjava.RetryWithDelay
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.Subscriptions

class PelvaZaLoader(
        private val wcmsRepository: CheckoutSource,
        private val ioScheduler: Scheduler,
        private val mainScheduler: Scheduler,
        private val retryWithDelay: RetryWithDelay
) : PelvaZaRequest {

    /**
     * Starts unsubscribed so the first requestChannels call proceeds; RxJava unsubscribes it again
     * after a terminal event, which allows the next request.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun requestChannels(callback: PelvaZaRequest.Callback) {
        // Only one request runs at a time.
        if (subscription.isUnsubscribed) {
            val wcmsChannelsSubscription = wcmsRepository.loadThird()
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .retryWhen { retryWithDelay.call(it.cast(Throwable::class.java)) }

            subscription = wcmsChannelsSubscription.subscribe(
                    { notifySuccess(it, callback) },
                    { notifyError(it, callback) })
        }
    }

    override fun cancel() {
        subscription.unsubscribe()
    }

    private fun notifyError(it: Throwable?, callback: PelvaZaRequest.Callback) {
        // Only a RetrofitException of kind NETWORK calls onEmpty; any other error, including HTTP
        // errors, calls onError10.
        if (it is RetrofitException &&
                it.kind == RetrofitException.ErrorKind.NETWORK) {
            callback.onEmpty()
        } else {
            callback.onError10()
        }
    }

    private fun notifySuccess(it: PelvaZaInfo?, callback: PelvaZaRequest.Callback) {
        callback.onChannelsReceived(it!!)
    }
}
