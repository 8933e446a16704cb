package emailentry

/**
 * The e-mail step of the e-mailed-link password reset (ForgottenPasswordEmailFragment), as
 * ForgottenPasswordPresenterImpl drives it.
 */
interface EmailEntryView {
    /** The request failed for the network. */
    fun navigateBack()
    fun hideKeyboard()
    /** The reset e-mail was sent. */
    fun showConfirmation()
    fun setSubmitEnabled(enabled: Boolean)
    /** The request failed. */
    fun navigateHome()
    fun showEmailInputError()
}
