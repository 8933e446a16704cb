/*
 * A query goes through search to the lookup use case, and onMatchesFound stores the session key
 * and fills the list. matchPicked sends that key with the details request, and onDetailsLoaded
 * hands the address to the view. Once onDestroy has run, every callback is ignored. cancelLookup
 * and release cancel the two use cases separately.
 */
package addresspresenter

import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.search.state.ResultsState
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.model.AddressLookupMatches
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressDetailsUseCase
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCase2
import lookup.AddressLookupPresenter
import lookup.AddressLookupView

/**
 * The address lookup presenter (addresslookup.di provides it as the screen's presenter). A search
 * keeps the session key of its matches, which the details request of a picked match needs.
 * Network failures show the connection error, other failures the no-results state.
 */
class ResultRouter(
    private val view: AddressLookupView,
    private val addressLookupUseCase: AddressLookupUseCase2,
    private val addressDetailsUseCase: AddressDetailsUseCase,
    private val navigationHandler: FragmentNavigationHandler
) : AddressLookupPresenter,
    AddressLookupUseCase2.AddressLookupCallback,
    AddressDetailsUseCase.AddressDetailsCallback {

    /**
     * Null until the first result arrives; a match picked before then is sent with an empty key
     * through orEmpty.
     */
    private var sessionKey: String? = null
    /**
     * Set once and never reset, so results that arrive after destruction never touch the view.
     */
    private var destroyed = false

    override fun queryChanged(country: String, query: String) {
        // A whitespace-only query such as "   " counts as blank, and the pending lookup is
        // cancelled.
        if (query.isBlank()) {
            // Nothing to search: the list is emptied and no request is made.
            addressLookupUseCase.cancel()
            view.clearResults()
            view.showStatus(ResultsState.EMPTY)
        } else {
            search(country, query)
        }
    }

    override fun suggestionPicked(country: String, query: String) {
        view.hideKeyboard()
        // A picked suggestion goes through the same blank check and search as typed text.
        queryChanged(country, query)
    }

    override fun matchPicked(country: String, match: String) {
        view.hideKeyboard()
        view.showStatus(ResultsState.LOADING)
        // Uses the key from the most recent result, so a pick made after a newer search goes out
        // with that search's key.
        addressDetailsUseCase.fetchAddressDetails(country, match, sessionKey.orEmpty(), this)
    }

    override fun navigateBack() {
        view.onEnterManuallyClicked()
    }

    override fun finishWithResult(exitValues: FragmentExitValues) {
        navigationHandler.navigate(Destination.Back(exitValues = exitValues))
    }

    override fun cancelLookup() {
        addressLookupUseCase.cancel()
    }

    override fun release() {
        addressDetailsUseCase.cancel()
    }

    override fun onDestroy() {
        destroyed = true
    }

    private fun search(country: String, query: String) {
        view.showStatus(ResultsState.LOADING)
        // Sends the query trimmed, e.g. " 10 High St " becomes "10 High St".
        addressLookupUseCase.lookupAddresses(country, query.trim(), this)
    }

    override fun onMatchesFound(addressLookupMatches: AddressLookupMatches) {
        if (destroyed) return
        // The key is stored even when the matches are empty.
        sessionKey = addressLookupMatches.sessionKey
        if (addressLookupMatches.matches.isEmpty()) {
            view.clearResults()
            view.showStatus(ResultsState.NO_RESULTS)
        } else {
            view.showMatches(addressLookupMatches.matches)
            view.showStatus(ResultsState.RESULTS)
        }
    }

    // AddressSearchUseCase reports a network failure here.
    override fun onLookupEmpty() {
        if (!destroyed) view.showStatus(ResultsState.CONNECTION_ERROR)
    }

    override fun onLookupError() {
        if (!destroyed) view.showStatus(ResultsState.NO_RESULTS)
    }

    override fun onDetailsLoaded(addressDetails: AddressDetails) {
        if (!destroyed) view.onAddressSelected(addressDetails)
    }

    // AddressLookupUseCase reports a network failure here.
    override fun onDetailsNotFound() {
        if (!destroyed) view.showStatus(ResultsState.CONNECTION_ERROR)
    }

    override fun onDetailsError() {
        if (!destroyed) view.showStatus(ResultsState.NO_RESULTS)
    }
}
