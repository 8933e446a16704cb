package base

import app.login.SessionCallbacks

/**
 * The sign-in screen's view as its presenter (login.LoginPresenter) drives it: the credential
 * form's callbacks, loading, messages for each refused sign-in, autocomplete and navigation.
 */
interface ViewInterface : SessionCallbacks {
    fun showLoading()
    fun hideLoading()
    /** Takes the screen out of its loading/error state. */
    fun showEmpty()
    fun disableForm()
    fun clearErrors()
    fun setLoginEnabled(isEnabled: Boolean)
    fun onCancel()
    fun showGenericError()
    /** Sign-in succeeded: hands the basket-merge result back to whoever opened the screen. */
    fun showHttpError(mergeBasketsResolution: Int)
    fun showAccountLocked()
    fun showAccountCancelled()
    fun showAccountInactive()
    fun showAccountUnactivated()
    fun showDeactivatedAccount()
    fun showUsernameRequired()
    fun showUsernameInvalid()
    fun showInvalidCredentials()
    fun onAutocomplete(autocompleteType: Int)
    fun showAutocomplete()
    fun hideAutocomplete()
    fun clearAutocomplete()
    fun prepareForNavigation()
    fun navigateBack()
    fun navigateHome()
}
