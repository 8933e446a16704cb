package com.velnerix.bbm.app.domain.cart

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.CheckoutSource

/**
 * The privacy notice's wording from the content service (CheckoutSource.loadSecond, the
 * MarketingChannelRepository), loaded off the main thread and delivered on it.
 */
class WcmsContentLoader(
    private val wcmsRepository: CheckoutSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), ContentLoader {

    override fun load(callback: ContentLoader.Callback) {
        // A new load drops the one still running.
        subscription.unsubscribe()
        subscription = wcmsRepository.loadSecond()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ callback.onContent(it) }, { handleError(it, callback) })
    }
}
