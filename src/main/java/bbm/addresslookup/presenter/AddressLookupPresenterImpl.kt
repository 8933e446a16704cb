/*
 * Adapts the activity's AddressLookupContract to a ResultRouter: each presenter call is forwarded
 * to one router method, and each router callback to one view method. The router is built once,
 * with the two use cases and a view adapter that renames its callbacks onto the activity's view.
 * Its navigation handler ignores every destination it is given.
 */
package bbm.addresslookup.presenter

import addresspresenter.ResultRouter
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.search.state.ResultsState
import bbm.addresslookup.AddressLookupContract
import bbm.addresslookup.model.AddressStatus
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressDetailsUseCase
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCase2
import lookup.AddressLookupView

/**
 * AddressLookupActivity's presenter: the fragment version's (addresspresenter.ResultRouter), its rules
 * and use cases, on the activity's view under the names the activity's contract gives them.
 */
class AddressLookupPresenterImpl(
    private val view: AddressLookupContract.AddressLookupView,
    addressLookupUseCase: AddressLookupUseCase2,
    addressDetailsUseCase: AddressDetailsUseCase
) : BasePresenter(view), AddressLookupContract.AddressLookupPresenter {

    private val router = ResultRouter(object : AddressLookupView {
        // Converts by constant name. A ResultsState name with no AddressStatus constant of the
        // same name makes valueOf throw IllegalArgumentException, so both sets of names must be
        // kept in step.
        override fun showStatus(status: ResultsState) = view.showState(AddressStatus.valueOf(status.name))
        override fun showMatches(matches: List<String>) = view.showMatches(matches)
        override fun clearResults() = view.clearResults()
        // The names here do not match: hideKeyboard lands on showSearchError and
        // onEnterManuallyClicked on showLoading, the view methods the contract assigns those jobs.
        override fun hideKeyboard() = view.showSearchError()
        override fun onEnterManuallyClicked() = view.showLoading()
        override fun onAddressSelected(addressDetails: AddressDetails) = view.showAddressDetails(addressDetails)
    }, addressLookupUseCase, addressDetailsUseCase, object : FragmentNavigationHandler {
        // The activity sets its own result and finishes (showAddressDetails); nothing navigates here.
        override fun navigate(vararg destinations: Destination) {}
    })

    override fun searchAddresses(country: String, searchString: String) = router.suggestionPicked(country, searchString)

    override fun searchAddressesIfNeeded(country: String, searchString: String) = router.queryChanged(country, searchString)

    override fun selectAddress(country: String, match: String) = router.matchPicked(country, match)

    override fun onClearSearch() = router.cancelLookup()

    override fun onCancelSearch() = router.release()

    override fun onDetach() = router.onDestroy()

    override fun onSuccess4() = router.navigateBack()
}
