package com.velnerix.bbm.app.domain.usecase.wishlists

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.usecase.factories.GetValteTorUseCase
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError

/**
 * The wish lists to pick from on the add-to-wish-list screen.
 */
class ValteTorUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), GetValteTorUseCase {

    override fun getValteTor(callback: GetValteTorUseCase.GetValteTorCallback) {
        subscription.unsubscribe()
        subscription = channelRepository.getWishlists()
            // Kept as the Wish lists screen keeps them, so a list created from here joins the whole set.
            .doOnNext { channelRepository.saveWishlists(it) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ callback.onValteTorLoaded(it) }, { error ->
                if (error.isNetworkError()) callback.onNetworkError() else callback.onGenericError()
            })
    }

    override fun execute() = cancel()
}
