package bbm.addresslookup

import bbm.addresslookup.model.AddressStatus
import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.AddressDetails

/**
 * The activity version of the address lookup by postcode (AddressLookupActivity): the names the
 * activity implements and calls.
 */
interface AddressLookupContract {

    interface AddressLookupView : BaseContract.View2 {
        fun showState(status: AddressStatus)
        fun showMatches(matches: List<String>)
        fun clearResults()
        fun showAddressDetails(addressDetails: AddressDetails)
        /** Closes the screen without a result. */
        fun hideLoading()
        /** Leaves for manual entry of the address. */
        fun showLoading()
        /** Hides the keyboard. */
        fun showSearchError()
    }

    interface AddressLookupPresenter : BaseContract.Presenter {
        /** The keyboard's search action. */
        fun searchAddresses(country: String, searchString: String)
        /** Typing: a blank text empties the list, other text is searched. */
        fun searchAddressesIfNeeded(country: String, searchString: String)
        fun selectAddress(country: String, match: String)
        /** Cancels a running search. */
        fun onClearSearch()
        /** Cancels a running address-details request. */
        fun onCancelSearch()
        /** The view is gone: later results are dropped. */
        fun onDetach()
        /** Manual entry. */
        fun onSuccess4()
    }
}
