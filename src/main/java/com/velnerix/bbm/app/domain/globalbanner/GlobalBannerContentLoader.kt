package com.velnerix.bbm.app.domain.globalbanner

import app.dispatchers.SchedulerProvider
import banner.GlobalBannerContentRepository
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * The [GlobalBannerLoader] of the screens' presenter base (base.injection.BasePresenter): fetches
 * the published global banner and hands it on when it is to be displayed with a message; a
 * failed fetch shows nothing.
 */
class GlobalBannerContentLoader(
    private val repository: GlobalBannerContentRepository,
    private val schedulerProvider: SchedulerProvider
) : GlobalBannerLoader {

    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun fetchGlobalBanner(callback: GlobalBannerLoader.GlobalBannerCallback) {
        subscription.unsubscribe()
        subscription = repository.fetchContent()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ content ->
                if (content.shouldDisplay && !content.message.isNullOrEmpty()) {
                    callback.onBannerLoaded(content)
                }
            }, { })
    }

    override fun dispose() {
        subscription.unsubscribe()
    }
}
