package submitpasswordcontract

/**
 * What the new-password screen tells its presenter, with the names SubmitPasswordPresenter gives
 * them.
 */
interface SubmitPasswordPresenterContract {
    fun submitNewPassword(token: String, newPassword: String)
    fun onResume()
    fun onPasswordFieldFocused()
    fun onPasswordFieldBlurred()
    fun onAutocompleteChanged(enabled: Boolean)
    fun onPasswordTextChanged(newPassword: String)
    /** The screen is left: bottom navigation back, the pending submission cancelled. */
    fun onCancel()
}
