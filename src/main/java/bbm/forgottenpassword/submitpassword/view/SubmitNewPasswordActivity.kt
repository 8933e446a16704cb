/*
 * Shows the new-password form for a reset token passed in the launch Intent. It forwards each text
 * change and the submit tap to the presenter, and renders the presenter's commands on the button,
 * loader and error banner. onCreate reads the token and wires the listeners, onResume re-sends the
 * current text, and onStop tells the presenter to cancel any pending submission. On success it
 * returns RESULT_OK to the caller and closes.
 */
package bbm.forgottenpassword.submitpassword.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import bbm.forgottenpassword.R
import bbm.forgottenpassword.submitpassword.SubmitNewPasswordContract
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.util.onTextChange
import com.velnerix.bbm.util.textToString
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_submit_new_password.*

class SubmitNewPasswordActivity : BaseActivity(), SubmitNewPasswordContract.View {

    @Inject
    lateinit var presenter: SubmitNewPasswordContract.Presenter

    // Stays empty when the Intent carries no token extra, and is still sent to the presenter as it
    // is.
    private var token: String = ""

    override fun createPresenter(): SubmitNewPasswordContract.Presenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_new_password)

        setupToolbar()
        readTokenFromIntent()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Makes the button reflect whatever text the field holds when the screen comes back, not
        // only text typed after the listener was attached.
        dispatchPasswordChange()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun enableSubmitButton() {
        submitPasswordCta.isEnabled = true
    }

    override fun disableSubmitButton() {
        submitPasswordCta.isEnabled = false
    }

    override fun hideLoader() {
        submitPasswordLoader.visibility = View.GONE
    }

    override fun showLoader() {
        submitPasswordLoader.visibility = View.VISIBLE
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showErrorBanner(errorMessage: Int) {
        submitPasswordErrorBanner.showResource(errorMessage)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        if (supportActionBar != null) {
            with(supportActionBar!!) {
                setHomeAsUpIndicator(R.drawable.ic_close_themed)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = resources.getString(R.string.login_forgotten_password)
            }
        }
    }

    private fun readTokenFromIntent() {
        // A missing Intent, missing extras or missing key all fall back to the empty string.
        token = intent?.extras?.getString(INTENT_FORGOT_PASSWORD_TOKEN, null) ?: ""
    }

    private fun setupListeners() {
        submitPasswordNew.onTextChange { dispatchPasswordChange() }
        // The token and the field text are read at tap time, so the text submitted is the text
        // present at that moment.
        submitPasswordCta.setOnClickListener { presenter.submitPassword(token, submitPasswordNew.textToString()) }
    }

    private fun dispatchPasswordChange() {
        presenter.onPasswordChanged(submitPasswordNew.textToString())
    }

    companion object {

        /**
         * Extra key shared by createIntent and readTokenFromIntent, so both must use the same
         * value.
         */
        private const val INTENT_FORGOT_PASSWORD_TOKEN = "INTENT_FORGOT_PASSWORD_TOKEN"

        fun createIntent(context: Context, token: String) =
                Intent(context, SubmitNewPasswordActivity::class.java).apply {
                    putExtra(INTENT_FORGOT_PASSWORD_TOKEN, token)
                }
    }
}
