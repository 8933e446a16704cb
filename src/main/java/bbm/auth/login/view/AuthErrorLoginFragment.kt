/*
 * A login screen that shows an authentication error message when it is created with the flag set.
 * newInstance stores the flag and the next navigation destinations in the arguments, and onCreate
 * reads the flag and shows the message.
 */
package bbm.auth.login.view

import android.os.Bundle
import android.os.Parcelable
import bbm.auth.bquk.R

class AuthErrorLoginFragment : com.velnerix.bbm.auth.login.view.LoginFragment() {

    /**
     * A missing or non-boolean argument counts as false, so an instance created without
     * newInstance shows no message.
     */
    private val showAuthError: Boolean by lazy { arguments?.get("INTENT_SHOW_AUTH_ERROR") as? Boolean ?: false }

    private fun showAuthErrorIfNeeded() {
        if (shouldShowAuthError()) {
            showMessage(R.string.auth_error_message)
        }
    }

    private fun shouldShowAuthError() = showAuthError

    companion object {
        fun newInstance(showAuthError: Boolean, nextDestinations: ArrayList<out Parcelable>) : AuthErrorLoginFragment {
            return AuthErrorLoginFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("INTENT_SHOW_AUTH_ERROR", showAuthError)
                    putParcelableArrayList("INTENT_NEXT_NAVIGATION_DESTINATION", nextDestinations)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the message is requested only once the parent
        // fragment has been created.
        showAuthErrorIfNeeded()
    }
}
