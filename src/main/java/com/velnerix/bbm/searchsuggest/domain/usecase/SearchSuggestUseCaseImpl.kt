/*
 * Loads keywords from the channel repository, then requests suggestions for the typed keyword
 * using them, working on the io scheduler and calling back on the main thread. Separate
 * subscriptions let cancel stop both the keyword load and the suggestion request.
 */
package com.velnerix.bbm.searchsuggest.domain.usecase

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import rx.Subscription
import rx.subscriptions.Subscriptions

class SearchSuggestUseCaseImpl(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
    ) : SearchSuggestUseCase {

    /**
     * Starts unsubscribed so cancel works before any request.
     */
    private var loadSubscription: Subscription = Subscriptions.unsubscribed()
    private var suggestSubscription: Subscription = Subscriptions.unsubscribed()

    override fun fetchSuggestions(
        keyword: String,
        listener: SearchSuggestUseCase.Listener
    ) {

        // Dropping the previous request means an older, slower lookup cannot deliver results after
        // a newer keyword.
        suggestSubscription.unsubscribe()

        suggestSubscription = channelRepository.getKeywords()
            .flatMap { channelRepository.getSuggestions(keyword, it) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                listener.onSuccess(it)
            }, {
                // Errors from either stage are reported as onEmpty.
                listener.onEmpty()
            })
    }

    override fun cancel() {
        loadSubscription.unsubscribe()
        suggestSubscription.unsubscribe()
    }

    override fun addListener(callback: SearchSuggestUseCase.Listener) {
        loadSubscription = channelRepository.getKeywords()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                callback.onFailure(it)
            }, {
                callback.onTemplateError()
            })
    }


}
