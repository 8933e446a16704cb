/*
 * Abstract login fragment that connects email and password fields to a CredentialChecker and
 * implements SessionCallbacks so the checker can report back. Subclasses supply the fields, the
 * email fallback, the touch view and the presenter. onViewCreated starts with clearSession, which
 * in LoginPresenter calls onRetry to install focus listeners and, when password complexity is
 * enabled, setupTouchListener. Focus changes and text watchers send field text to the presenter,
 * and its verdicts come back through callbacks that set or clear field errors.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.SimpleTextWatcher
import com.velnerix.bbm.app.view.MaterialEditText
import com.velnerix.bbm.extension.isTouchOutside
import com.velnerix.bbm.extension.replaceTextChangedListener

abstract class BaseLoginFragment : StatefulFragment(), SessionCallbacks {

    protected var emailField: MaterialEditText? = null
    protected var passwordField: MaterialEditText? = null
    private var touchView: View? = null
    /**
     * Fallback used when emailField or its text is null; being lateinit, reading it before a
     * subclass assigns it throws.
     */
    protected lateinit var email: String
    /**
     * Attached only once the presenter calls onConnect; from then on every edit revalidates the
     * email through requestToken.
     */
    private val emailTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            presenter.requestToken(editable.toString())
        }
    }
    private val passwordTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            presenter.storeCredentials(
                    emailField?.text ?: email,
                    editable.toString())
        }
    }

    /**
     * hasFocus is passed as the presenter's isLoggedIn flag, so LoginPresenter validates only when
     * the field loses focus.
     */
    private fun onEmailFocusChanged(emailField: MaterialEditText,
                                    view: View,
                                    hasFocus: Boolean) {
        presenter.setLoggedIn(hasFocus, emailField.text)
    }

    private fun onPasswordFocusChanged(passwordField: MaterialEditText,
                                       view: View,
                                       hasFocus: Boolean) {
        presenter.recordAttempt(
                hasFocus,
                emailField?.text ?: email,
                passwordField.text)
    }

    /**
     * Returning false leaves the event unconsumed, so the touched view still handles it normally.
     */
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        handleTouchOutsideFields(event)
        return false
    }

    override fun attachPasswordTextWatcher() {
        passwordField?.editText?.replaceTextChangedListener(passwordTextWatcher)
    }

    override fun setupTouchListener() {
        touchView?.setOnTouchListener { view, event -> onTouch(view, event!!) }
    }

    override fun showPasswordEqualsEmailError() {
        passwordField?.setError(getString(R.string.error_password_equals_email))
    }

    /**
     * Resets only when at least one field exists and the touch lies outside every field; with both
     * fields null the list is empty and nothing happens, and a touch inside the password field
     * also skips the reset.
     */
    protected open fun handleTouchOutsideFields(motionEvent: MotionEvent) {
        if (listOfNotNull(emailField, passwordField)
                        .let { fields -> fields.isNotEmpty() && fields.all { it.isTouchOutside(motionEvent) } }) {
            presenter.resetCredentials()
        }
    }

    override fun showEmailEmptyError() {
        emailField?.setError(getString(R.string.error_email_empty))
    }

    override fun showEmailInvalidError() {
        emailField?.setError(getString(R.string.error_email_invalid))
    }

    protected fun setTouchView(view: View?) {
        touchView = view
    }

    override fun clearInputFocus() {
        KeyboardUtils.clearAllFocus(requireActivity())
    }

    /**
     * Called back from clearSession; each field keeps a single focus listener, so a repeat call
     * replaces the listeners rather than stacking them.
     */
    override fun onRetry() {
        emailField?.let { field ->
            field.editText.setOnFocusChangeListener { view, hasFocus ->
                onEmailFocusChanged(field, view, hasFocus)
            }
        }
        passwordField?.let { field ->
            field.editText.setOnFocusChangeListener { view, hasFocus ->
                onPasswordFocusChanged(field, view, hasFocus)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.clearSession()
    }

    override fun onSuccess() {
        passwordField?.setError(null)
    }

    override fun onTimeout() {
        passwordField?.setError(getString(R.string.error_password_invalid))
    }

    /**
     * LoginPresenter calls this when the email passes validation, so it clears the email error
     * rather than setting one.
     */
    override fun onFailure() {
        emailField?.setError(null)
    }

    override fun showPasswordEmptyError() {
        passwordField?.setError(getString(R.string.error_password_empty))
    }

    override fun onConnect() {
        emailField?.editText?.replaceTextChangedListener(emailTextWatcher)
    }

    override fun onDisconnect() {
        passwordField?.setError(getString(R.string.error_password_complexity_invalid))
    }

    abstract val presenter: CredentialChecker
}
