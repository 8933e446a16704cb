package submitpasswordcontract

/**
 * The new-password screen of the e-mailed-link reset, with the names SubmitNewPasswordFragment
 * gives its members.
 */
interface SubmitPasswordViewContract {
    /** Fills the e-mail field the password manager saves the new password under. */
    fun setEmail(email: String)
    fun setAutofillHints()
    /** Shows the network error. */
    fun navigateBack()
    /** Shows the generic error. */
    fun navigateHome()
    fun showSuccessMessage()
    fun disableSubmit()
    fun enableSubmit()
    fun showProgress()
    fun hideProgress()
    /** errorMessage is a string resource id. */
    fun showError(errorMessage: Int)
    /** Closes the autofill suggestions. */
    fun showKeyboard()
    /** Opens the autofill suggestions. */
    fun hideKeyboard()
}
