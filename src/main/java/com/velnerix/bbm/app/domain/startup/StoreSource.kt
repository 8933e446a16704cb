package com.velnerix.bbm.app.domain.startup

import com.velnerix.bbm.app.l.SessionStore
import com.velnerix.bbm.app.repository.CustomerService
import com.velnerix.bbm.app.repository.ShopApi
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody
import app.dispatchers.SchedulerProvider
import f.a.a_2

class StoreSource(
    private val atgApiRepository: CustomerService,
    private val channelRepository: ShopApi,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: SessionStore
) : AnalyticsTracker {

    // Sends the locally saved favourite store to the server for the current basket.
    override fun sync() {
        val favStore = preferencesManager.favouriteStoreId

        // Skip the call when there is no auth token or no saved store; an empty id means there is
        // nothing to send.
        if (preferencesManager.hasAuthToken() && favStore.isNotEmpty())
        {
            val body = UpdateFavouriteStoreForBasketRequestBody(favStore)
            // The basket is fetched first because the update is keyed by its basketId; success and
            // failure each pass a message to a_2.b.
            channelRepository.fetchBasket()
                .a( { basket -> atgApiRepository.updateFavouriteStore(basket.basketId, body) } )
                .b(schedulerProvider.io())
                .a(schedulerProvider.mainThread())
                .a(
                    { unit -> a_2.b("Saved local store on the server successfully") },
                    { error -> a_2.b(error, "Error saving local store on the server.") }
                )
        }
    }
}
