package base

import app.login.CredentialChecker
import app.navigation3.FragmentExitValues

/**
 * What the sign-in screen asks of its presenter: the form's actions and the screen's lifecycle,
 * on top of the live credential checks.
 */
interface PresenterInterface : CredentialChecker {
    fun login(email: String, password: String)
    fun onInputChanged(email: String?, password: String?)
    fun onForgotPassword(email: String)
    fun onLinkClicked(url: String, email: String)
    fun onFragmentExit(fragmentExitValues: FragmentExitValues)
    fun dismissAutocomplete()
    fun trackScreen()
    fun onStart()
    fun onStop()
    fun onPause()
}
