package lookup

import app.search.state.ResultsState
import com.velnerix.bbm.app.domain.model.AddressDetails

/** What AddressLookupPresenter asks of the address lookup screen (AddressLookupFragment). */
interface AddressLookupView {
    fun showStatus(status: ResultsState)
    fun showMatches(matches: List<String>)
    fun clearResults()
    fun hideKeyboard()
    fun onEnterManuallyClicked()
    fun onAddressSelected(addressDetails: AddressDetails)
}
