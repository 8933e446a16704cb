package bbm.addresslookup.presenter

import bbm.addresslookup.AddressLookupContract
import bbm.addresslookup.model.AddressStatus
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.model.AddressLookupMatches
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressDetailsUseCase
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCase2

/**
 * AddressLookupActivity's presenter, with the rules of the fragment's (addresspresenter.ResultRouter):
 * a search keeps the session key of its matches, which the details request of a picked match needs;
 * network failures show the connection error, other failures the no-results state.
 */
class AddressLookupPresenterImpl(
    private val view: AddressLookupContract.AddressLookupView,
    private val addressLookupUseCase: AddressLookupUseCase2,
    private val addressDetailsUseCase: AddressDetailsUseCase
) : BasePresenter(view), AddressLookupContract.AddressLookupPresenter,
    AddressLookupUseCase2.AddressLookupCallback,
    AddressDetailsUseCase.AddressDetailsCallback {

    private var sessionKey: String? = null
    private var detached = false

    override fun searchAddresses(country: String, searchString: String) {
        view.showSearchError()
        searchAddressesIfNeeded(country, searchString)
    }

    override fun searchAddressesIfNeeded(country: String, searchString: String) {
        if (searchString.isBlank()) {
            addressLookupUseCase.cancel()
            view.clearResults()
            view.showState(AddressStatus.EMPTY)
        } else {
            view.showState(AddressStatus.LOADING)
            addressLookupUseCase.lookupAddresses(country, searchString.trim(), this)
        }
    }

    override fun selectAddress(country: String, match: String) {
        view.showSearchError()
        view.showState(AddressStatus.LOADING)
        addressDetailsUseCase.fetchAddressDetails(country, match, sessionKey.orEmpty(), this)
    }

    override fun onClearSearch() = addressLookupUseCase.cancel()

    override fun onCancelSearch() = addressDetailsUseCase.cancel()

    override fun onDetach() {
        detached = true
    }

    override fun onSuccess4() = view.showLoading()

    override fun onMatchesFound(addressLookupMatches: AddressLookupMatches) {
        if (detached) return
        sessionKey = addressLookupMatches.sessionKey
        if (addressLookupMatches.matches.isEmpty()) {
            view.clearResults()
            view.showState(AddressStatus.NO_RESULTS)
        } else {
            view.showMatches(addressLookupMatches.matches)
            view.showState(AddressStatus.RESULTS)
        }
    }

    override fun onLookupEmpty() {
        if (!detached) view.showState(AddressStatus.CONNECTION_ERROR)
    }

    override fun onLookupError() {
        if (!detached) view.showState(AddressStatus.NO_RESULTS)
    }

    override fun onDetailsLoaded(addressDetails: AddressDetails) {
        if (!detached) view.showAddressDetails(addressDetails)
    }

    override fun onDetailsNotFound() {
        if (!detached) view.showState(AddressStatus.CONNECTION_ERROR)
    }

    override fun onDetailsError() {
        if (!detached) view.showState(AddressStatus.NO_RESULTS)
    }
}
