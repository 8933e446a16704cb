package emailentry

/**
 * The e-mail step of the e-mailed-link password reset, as ForgottenPasswordPresenterImpl calls it.
 */
interface EmailEntryView {
    /** Shows the network error. */
    fun showEmailSentMessage()
    fun hideLoading()
    /** The reset e-mail was sent. */
    fun showSuccess()
    fun setSubmitEnabled(enabled: Boolean)
    /** Shows the generic error. */
    fun showError()
    fun showInvalidEmail()
}
