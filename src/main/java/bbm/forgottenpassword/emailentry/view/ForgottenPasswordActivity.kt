/*
 * Renders the forgotten-password screen and forwards its input to the injected presenter. onCreate
 * inflates the layout, sets up the toolbar and click handlers, then prefills the email from the
 * launch intent and reports it to the presenter so the send button starts in the right state.
 * Result callbacks hide the form and show a result panel whose title and body depend on success,
 * network failure or server failure.
 */
package bbm.forgottenpassword.emailentry.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import bbm.forgottenpassword.R
import bbm.forgottenpassword.emailentry.ForgottenPasswordContract
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.app.util.FormatUtils
import com.velnerix.bbm.app.util.ViewUtils
import com.velnerix.bbm.util.onTextChange
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_forgotten_password.*

class ForgottenPasswordActivity : BaseActivity(), ForgottenPasswordContract.ForgottenPasswordView {
    
    companion object {
        /**
         * Intent key for an optional email to prefill; createIntent may store null, in which case
         * the field is left unset.
         */
        const val INTENT_EXTRA_PERSIST_EMAIL_ADDRESS = "INTENT_EXTRA_PERSIST_EMAIL_ADDRESS"

        fun createIntent(context: Context, email: String?) = Intent(context, ForgottenPasswordActivity::class.java).apply {
            putExtra(INTENT_EXTRA_PERSIST_EMAIL_ADDRESS, email)
        }
    }

    @Inject
    override lateinit var presenter: ForgottenPasswordContract.ForgottenPasswordPresenterContract

    // Hands the injected presenter to BaseActivity.
    override fun createPresenter() = presenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgotten_password)
        setupToolbar()
        setupClickListeners()
        prefillEmail(intent?.getStringExtra(INTENT_EXTRA_PERSIST_EMAIL_ADDRESS))
    }

    override fun onPause() {
        // The presenter is told about the pause before the superclass pause runs, and about the
        // resume after the superclass resume.
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.forgotten_password_title)
        }
    }

    private fun setupClickListeners() {
        forgottenPasswordSendRequestCta.setOnClickListener {
            presenter.submitEmail(forgottenPasswordEmail.text.toString())
        }
        forgottenPasswordSignInCta.setOnClickListener {
            presenter.onSignInClicked()
        }
    }

    private fun prefillEmail(email: String?) {
        email?.let {
            forgottenPasswordEmail.setText(email)
        }
        forgottenPasswordEmail.run {
            // The initial onEmailChanged call sets the send button's enabled state for the
            // prefilled or empty text before any typing happens; later edits reach the presenter
            // through the onTextChange listener.
            presenter.onEmailChanged(text.toString())
            onTextChange {
                presenter.onEmailChanged(it)
            }
        }
    }

    override fun showInvalidEmailError() {
        // Shows the rule message on the text input layout while the form stays visible, so the
        // user can correct the address.
        username_layout.error = resources.getString(R.string.invalid_email_rules)
    }

    override fun setSendEnabled(enable: Boolean) {
        forgottenPasswordSendRequestCta.isEnabled = enable
    }

    override fun close() {
        finish()
    }

    override fun showNetworkError() {
        showGenericFailure()
        forgottenPasswordResultBody.text = resources.getString(R.string.generic_network_error)
        // Hides the sign-in link in both failure states; showSuccess leaves it as laid out.
        forgottenPasswordSignInCta.visibility = View.GONE
    }

    override fun showServerError() {
        showGenericFailure()
        forgottenPasswordResultBody.text = resources.getString(R.string.generic_server_error)
        forgottenPasswordSignInCta.visibility = View.GONE
    }

    override fun showSuccess() {
        // showGenericFailure is reused here to swap the form for the result panel; its failure
        // title is then overwritten with the success title.
        showGenericFailure()
        forgottenPasswordResultTitle.text = resources.getString(R.string.forgotten_password_success_title)
        // The success message is formatted with the current email text and converted to spanned
        // text, so markup in the string resource can render.
        forgottenPasswordResultBody.text = FormatUtils.toSpanned(resources.getString(R.string.forgotten_password_success_message, forgottenPasswordEmail.text))
    }



    override fun dismissKeyboard() {
        ViewUtils.hideKeyboard(forgottenPasswordEmail)
        ViewUtils.clearFocus(this)
    }


    private fun showGenericFailure() {
        // Shared by every result state: hides the form, shows the result panel and sets the
        // failure title, which showSuccess then replaces.
        forgottenPasswordForm.visibility = View.GONE
        forgottenPasswordResultScreen.visibility = View.VISIBLE
        forgottenPasswordResultTitle.text = resources.getString(R.string.generic_fail_title)

    }

}
