package logincontract

/**
 * The sign-in presenter's own exits: back, dismissal, and where to go once signed in.
 */
interface LoginPresenterContract {
    fun onBack()
    fun onDismiss()
    fun navigateAfterLogin()
}
