package emailentry

/**
 * The forgotten-password email step as its presenter (app.password.ForgottenPasswordPresenterImpl)
 * drives it.
 */
interface EmailEntryView {

    fun setSubmitEnabled(enabled: Boolean)

    fun showInvalidEmail()

    fun showEmailSentMessage()

    fun showSuccess()

    fun showError()

    fun hideLoading()
}
