package com.velnerix.bbm.app.domain.usecase.multisku

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Looks up fulfilment options for a list of EANs through the channel repository on the io
 * scheduler and delivers them on the main thread. A single subscription field means each new call,
 * or cancel, stops the previous request.
 */
class MultiSkuFulfilmentUseCase(private val channelRepository: ChannelRepository,
                                private val schedulerProvider: SchedulerProvider) : MultiSkuUseCase {

    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun execute(eans: List<String>, channelCode: String?, sourceCode: String?, callback: MultiSkuUseCase.MultiSkuCallback) {
        subscription.unsubscribe()

        subscription = channelRepository.getFulfilment(eans, channelCode, sourceCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ result -> callback.onSuccess(result?.options.orEmpty()) }, {
                    // The throwable is discarded, so every failure reaches the same onError.
                    callback.onError()
                })
    }

    override fun cancel() {
        subscription.unsubscribe()
    }
}
