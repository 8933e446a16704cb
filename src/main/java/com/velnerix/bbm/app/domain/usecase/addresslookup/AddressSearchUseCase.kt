/*
 * Searches for addresses matching a text: lookupAddresses calls
 * addressLookupRepository.registerLogin with the country and search string on the io scheduler and
 * delivers on the main-thread scheduler. Matches go to onMatchesFound, and errors go through
 * handleSearchError to notifySearchError. getAddressSubscription holds the single current search,
 * which a new search or cancel() unsubscribes.
 */
package com.velnerix.bbm.app.domain.usecase.addresslookup

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.AddressLookupMatches
import com.velnerix.bbm.app.repository.LoginRepository
import com.velnerix.bbm.extension.isNetworkError
import rx.Subscription
import rx.subscriptions.Subscriptions

class AddressSearchUseCase(
    private val addressLookupRepository: LoginRepository,
    private val schedulerProvider: SchedulerProvider
) : AddressLookupUseCase2 {

    /**
     * Starts already unsubscribed, so cancel() before any search and the first search's
     * unsubscribe() do nothing.
     */
    private var getAddressSubscription: Subscription = Subscriptions.unsubscribed()

    private fun handleSearchError(callback: AddressLookupUseCase2.AddressLookupCallback, error: Throwable) {
        notifySearchError(error, callback)
    }

    override fun cancel() = getAddressSubscription.unsubscribe()

    private fun notifyMatches(matches: AddressLookupMatches, callback: AddressLookupUseCase2.AddressLookupCallback) =
        callback.onMatchesFound(matches)

    /**
     * Nothing is called on a null listener. A network error becomes onLookupEmpty(), and any other
     * error becomes onLookupError().
     */
    private fun notifySearchError(error: Throwable, errorListener: AddressLookupUseCase2.AddressLookupCallback?) =
        errorListener?.run {
            if (error.isNetworkError()) {
                onLookupEmpty()
            } else {
                onLookupError()
            }
        }

    override fun lookupAddresses(
        country: String,
        searchString:String,
        callback: AddressLookupUseCase2.AddressLookupCallback
    ) {
        // Cancels the previous search first, so results for an older search string cannot reach
        // the callback once a newer search starts.
        getAddressSubscription.unsubscribe()
        getAddressSubscription = addressLookupRepository.registerLogin(country, searchString)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                notifyMatches(it, callback)
            }, {
                handleSearchError(callback, it)
            })
    }
}
