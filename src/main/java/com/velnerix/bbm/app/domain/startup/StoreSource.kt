package com.velnerix.bbm.app.domain.startup

import com.velnerix.bbm.app.l.SessionStore
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody
import app.dispatchers.SchedulerProvider
import timber.log.Timber

class StoreSource(
    private val atgApiRepository: BasketRepository,
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: SessionStore
) : AnalyticsTracker {

    // Sends the locally saved favourite store to the server for the current basket.
    override fun sync() {
        val favStore = preferencesManager.getFavouriteStoreId()

        // Skip the call when there is no auth token or no saved store; an empty id means there is
        // nothing to send.
        if (preferencesManager.hasAuthToken() && favStore.isNotEmpty())
        {
            val body = UpdateFavouriteStoreForBasketRequestBody(favStore)
            // The basket is fetched first because the update is keyed by its basketId; success is
            // logged as a debug line, failure as an error.
            channelRepository.getBasket()
                .flatMapCompletable( { basket -> atgApiRepository.updateFavouriteStore(basket.basketId, body) } )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    { Timber.d("Saved local store on the server successfully") },
                    { error -> Timber.e(error, "Error saving local store on the server.") }
                )
        }
    }
}
