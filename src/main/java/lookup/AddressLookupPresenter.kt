package lookup

import app.navigation3.FragmentExitValues

/**
 * The address lookup screen's presenter, as AddressLookupFragment calls it: a typed or picked
 * query searches the country's addresses, a picked match loads its full address, and the screen
 * leaves with the chosen address or for manual entry.
 */
interface AddressLookupPresenter {
    fun queryChanged(country: String, query: String)
    fun suggestionPicked(country: String, query: String)
    fun matchPicked(country: String, match: String)
    /** Manual entry: asks the view to leave for the address form. */
    fun navigateBack()
    fun finishWithResult(exitValues: FragmentExitValues)
    /** Cancels a running search. */
    fun cancelLookup()
    /** Cancels a running address-details request. */
    fun release()
    /** The view is gone: later results are dropped. */
    fun onDestroy()
}
