package activationcontract

import app.login.CredentialChecker

/**
 * What the account activation screen asks of its presenter (AccountActivationPresenter): the
 * activation itself, the reset-by-code start from the screen's link or message link, and the
 * screen's pause and dismissal.
 */
interface AccountActivationListener : CredentialChecker {

    /** Activates the account of [username] with the e-mailed [secret], then signs in. */
    fun activateAccount(username: String, password: String, secret: String)

    /** Drops the activation and sign-in requests in flight. */
    fun cancelRequests()

    /** A link in the screen's message: [url] "/customer/reset" starts the reset for [email]. */
    fun onDeepLink(url: String, email: String)

    /** Starts the password reset by code for [email]. */
    fun onEmailSubmitted(email: String)

    fun onPause()
}
