package activationcontract

import app.login.SessionCallbacks
import com.velnerix.bbm.app.base.ScreenNavigator

/**
 * The account activation screen as its presenter (AccountActivationPresenter) drives it: the
 * credential form's field checks (SessionCallbacks), loading, the refusals and the form autocomplete.
 */
interface AccountActivationView : SessionCallbacks, ScreenNavigator {

    fun showLoading()

    fun showInvalidCredentials()

    fun showVerificationLinkRequired()

    fun showVerificationLinkExpired()

    fun showAccountLocked()

    fun resetAutocomplete()

    fun showAutocompleteSuggestions()

    fun hideAutocompleteSuggestions()

    /** Reports an autocomplete event: 1 the session cleared, 2 a reset asked for. */
    fun showAutocompleteEvent(eventId: Int)
}
