/*
 * Runs the type-ahead requests on the io scheduler and delivers their results to a caller-supplied
 * callback on the main thread. Each operation keeps its own subscription. Starting an operation
 * cancels its previous run, so only the newest request reaches the callback, and execute cancels
 * both.
 */
package com.velnerix.bbm.detail.data

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.ShopApi
import rx.Subscription
import rx.functions.Action1
import rx.subscriptions.Subscriptions

class TypeAheadPresenter(
        private val channelRepository: ShopApi,
        private val schedulerProvider: SchedulerProvider) :
        TypeAheadContract {

    /**
     * Starts as an empty subscription so the first unsubscribe has something harmless to cancel.
     */
    private var loadSubscription: Subscription = Subscriptions.empty()
    private var suggestSubscription: Subscription = Subscriptions.empty()

    override fun loadTemplates(callback: TypeAheadContract.TypeAheadCallback) {
        loadSubscription.unsubscribe()
        loadSubscription = channelRepository.getReferralCode()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(TemplateSubscriber(callback), TemplateErrorSubscriber(callback))
    }

    override fun suggest(keyword : String, callback: TypeAheadContract.TypeAheadCallback) {
        suggestSubscription.unsubscribe()
        suggestSubscription = channelRepository.getReferralCode()
                .flatMap { channelRepository.getSearchSuggestions(keyword, it) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ callback.showSuggestions(it.map{ suggestion -> suggestion.suggestionName}) }, { callback.showEmpty()})
    }

    /**
     * Cancels any in-flight request, so no callback fires after this call.
     */
    override fun execute() {
        loadSubscription.unsubscribe()
        suggestSubscription.unsubscribe()
    }

    private class TemplateSubscriber(private val callback: TypeAheadContract.TypeAheadCallback) : Action1<String> {

        override fun call(template: String) {
            notifyTemplate(template)
        }

        private fun notifyTemplate(template: String) {
            callback.showTemplate(template)
        }
    }

    private class TemplateErrorSubscriber(private val callback: TypeAheadContract.TypeAheadCallback) : Action1<Throwable> {

        override fun call(error: Throwable?) {
            notifyError(error)
        }

        private fun notifyError(error: Throwable?) {
            callback.showError()
        }

    }
}
