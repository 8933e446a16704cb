/*
 * Looks up a customer's channel club card and reports its membership number, a network error or
 * another error to the lookup callback. The repository call runs on the io scheduler and results
 * arrive on the main thread. The single subscription inherited from BasePresenter keeps one lookup
 * in flight at a time.
 */
package com.velnerix.bbm.app.domain.usecase.club

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.ChannelClubCard
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError
import rx.Observable

class ChannelClubCardUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), ClubLookupUseCase {

    override fun requestClub(customerId: String, callback: ClubLookupUseCase.ClubLookupCallback) {
        // Drops any earlier lookup so its response can't reach a callback after a new request
        // starts.
        subscription.unsubscribe()

        val observable: Observable<ChannelClubCard> = channelRepository.getClubCard(customerId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())

        subscription = observable
            .subscribe(
                { channelClubCard: ChannelClubCard -> notifyLoyaltyNumber(channelClubCard, callback) },
                { throwable: Throwable -> notifyError(throwable, callback) }
            )
    }

    private fun notifyError(throwable: Throwable, callback: ClubLookupUseCase.ClubLookupCallback) {
        // isNetworkError decides which of the two error callbacks fires.
        if (throwable.isNetworkError()) {
            callback.onNetworkError()
        } else {
            callback.onError()
        }
    }

    // Only cards that carry a membership number are reported
    private fun notifyLoyaltyNumber(channelClubCard: ChannelClubCard, callback: ClubLookupUseCase.ClubLookupCallback) {
        channelClubCard.loyaltySchemeMembershipNumber?.let(callback::onClubResult)
    }
}
