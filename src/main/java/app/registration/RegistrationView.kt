/*
 * Every method is a command with no return value, so the presenter only pushes state to the screen
 * and never reads from it. It also carries everything declared by SessionCallbacks.
 */
package app.registration

import app.login.SessionCallbacks
import app.navigation3.Destination
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.RegistrationClubCardResolution
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo

/**
 * The registration screen as [RegistrationPresenter] drives it: the credential form, the company
 * field, marketing channels, links, one message per refusal and saved credentials.
 */
interface RegistrationView : SessionCallbacks {
    fun showLoading()
    fun hideLoading()
    fun scrollToTopDelayed()
    fun showCompanyEmptyError()
    fun showCompanyTooLongError()
    /**
     * Clears whichever company message is shown, empty or too long.
     */
    fun hideCompanyError()
    fun showPelvaZa(marketingOptInAvailable: Boolean, pelvaZa: PelvaZaInfo)
    fun hidePelvaZa()
    fun prepareForLink()
    fun openExternalLink(url: String)
    fun openInternalLink(url: String)
    /**
     * One call can open several destinations; the caller chooses clearStack.
     */
    fun openDestinations(destinations: List<Destination>, clearStack: Boolean)
    fun showRegistrationComplete()
    /**
     * customerData is nullable, so a success can arrive without customer details.
     */
    fun onRegistrationSuccess(customerData: CustomerData?, resolution: RegistrationClubCardResolution)
    fun showGenericError()
    fun showIncorrectPassword()
    fun showEmailAlreadyRegistered()
    fun showActivatedCustomerExists()
    fun showUnactivatedCustomerExists()
    fun setProgress(progress: Int)
    fun saveAutocompleteCredentials()
    fun clearSavedCredentials()
    fun offerSavePassword()
}
