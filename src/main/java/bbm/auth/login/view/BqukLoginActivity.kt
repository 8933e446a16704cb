/*
 * Login screen built on LoginActivity. It gives the base class its injected presenter and shows an
 * error banner after base setup when launched with the auth-error flag. createIntent packs that
 * flag and the next destinations into the launch Intent.
 */
package bbm.auth.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bbm.auth.common.R
import com.velnerix.bbm.login.presenter.BrowseActions
import com.velnerix.bbm.login.view.LoginActivity
import app.navigation3.Destination
import com.velnerix.bbm.util.putParcelableListExtra

class BqukLoginActivity : LoginActivity() {
    override fun createPresenter(): BrowseActions {
        return presenter
    }

    /**
     * Must be assigned before createPresenter runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: BrowseActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The key must match the one written in createIntent, and a missing extra reads as false.
        val showAuthError = intent.getBooleanExtra("INTENT_SHOW_AUTH_ERROR", false)
        if (showAuthError) {
            showErrorBanner(R.string.login_prompt_after_registration)
        }

    }

    companion object {
        fun createIntent(
            context: Context,
            showAuthError: Boolean,
            nextDestinations: List<Destination>
        ): Intent {
            val intent = Intent(context, BqukLoginActivity::class.java)
            intent.putExtra("INTENT_SHOW_AUTH_ERROR", showAuthError)
            putParcelableListExtra(intent, "INTENT_NEXT_NAVIGATION_DESTINATION", nextDestinations)
            return intent
        }
    }
}
