package app.registration

import app.login.CredentialChecker
import app.navigation3.FragmentExitValues
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo

/**
 * What the registration screen asks of its presenter, over the credential checks of its form.
 */
interface RegistrationContract : CredentialChecker {
    fun onViewAttached()
    fun onStart()
    fun onStop()
    fun onRegisterSubmitted(username: String, password: String, companyName: String, isTrade: Boolean, pelvaZa: PelvaZaInfo?)
    fun onLinkClicked(url: String)
    fun onShowTerms()
    fun trackPageView()
    fun onCancel()
    fun onExitValues(exitValues: FragmentExitValues)
    /** The marketing channels could not be loaded. */
    fun onChannelsError()
    /** The registration request could not be made. */
    fun onRequestFailed()
}
