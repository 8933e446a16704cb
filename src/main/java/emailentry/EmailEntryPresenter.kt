package emailentry

/**
 * What the e-mail step of the e-mailed-link password reset tells its presenter.
 */
interface EmailEntryPresenter {
    fun submitEmail(email: String)
    /** Back to sign in. */
    fun onEmailSent()
    fun onEmailTextChanged(emailText: String)
    fun onPause()
    fun onResume()
}
