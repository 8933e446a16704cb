/*
 * Screen for changing the password from the current one to a new one. Each edit to either field,
 * and each resume, sends both fields to the presenter for validation. The presenter then calls
 * back into the view methods here to enable or disable the submit button, show progress or an
 * error banner, or close the screen. The submit button sends the same two strings to
 * presenter.changePassword, and presenter must be assigned before onResume runs.
 */
package bbm.changepassword.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import bbm.changepassword.ChangePasswordContract
import bbm.changepassword.R
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.util.onTextChange
import com.velnerix.bbm.util.textToString
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity(), ChangePasswordContract.View {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, ChangePasswordActivity::class.java)
    }

    // Must be assigned from outside before createPresenter or onResume read it, or access throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: ChangePasswordContract.Presenter

    override fun createPresenter(): ChangePasswordContract.Presenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setupToolbar()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Re-validate the current input so the submit button reflects it
        submitForm()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including plain backgrounding or leaving without a change, not only
        // after onPasswordChanged.
        presenter.onSuccess()
    }

    override fun enableSubmitButton() {
        changePasswordCta.isEnabled = true
    }

    override fun disableSubmitButton() {
        changePasswordCta.isEnabled = false
    }

    override fun hideProgress() {
        changePasswordLoader.visibility = View.GONE
    }

    override fun showProgress() {
        changePasswordLoader.visibility = View.VISIBLE
    }

    override fun onPasswordChanged() {
        // RESULT_OK lets the caller that started this screen via createIntent tell a completed
        // change from a back press, which leaves the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError(@StringRes message: Int) {
        changePasswordErrorBanner.showResource(message)
    }

    private fun submitForm() {
        val oldPassword = changePasswordOld.textToString()
        val newPassword = changePasswordNew.textToString()
        presenter.validatePasswords(oldPassword, newPassword)
    }

    private fun setupListeners() {
        // Every keystroke in either field re-validates using the current text of both fields, not
        // just the edited one.
        changePasswordOld.onTextChange { submitForm() }
        changePasswordNew.onTextChange { submitForm() }
        changePasswordCta.setOnClickListener {
            // The text is read again at click time, so the submitted values match what is shown
            // even if validation lagged.
            presenter.changePassword(
                changePasswordOld.textToString(),
                changePasswordNew.textToString()
            )
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // supportActionBar is nullable, so the title and up arrow are skipped if no action bar was
        // set.
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(resources.getString(R.string.personal_details_password_settings))
        }
    }

}
