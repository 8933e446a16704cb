/*
 * Runs a password-change form inside a login base fragment with three fields: the third is filled
 * with the email passed through the arguments, and the first and second hold password text. Edits
 * to the first or second field push both texts to the presenter, and the submit button sends the
 * email and both texts. The presenter answers through the ReviewScreenActions overrides, which
 * toggle the submit button, set or clear the first field's error and steer autofill. Every view
 * access goes through the nullable binding, so calls that arrive while no view is bound do
 * nothing.
 */
package bbm.changepassword.view

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import app.login.BaseLoginFragment
import app.review.screen.LayoutIds
import app.review.screen.ReviewScreenActions
import app.review.screen.ReviewScreenView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.changepassword.R
import com.velnerix.bbm.R as CoreR
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.utils.SimpleTextWatcher
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.cancelAutofill
import com.velnerix.bbm.extension.commitAutofill
import com.velnerix.bbm.extension.isTouchOutside
import com.velnerix.bbm.extension.replaceTextChangedListener
import com.velnerix.bbm.extension.requestAutofill
import connection.ClickTracer
import forms.bindings.FormLayoutBinding

class ChangePasswordFragment : BaseLoginFragment(), ReviewScreenActions {

    /**
     * This is null whenever no view is bound, and each method below checks it before touching any
     * view.
     */
    val binding: FormLayoutBinding? by viewBinding(FormLayoutBinding::bind)


    private val theme: ToolbarMode = ToolbarMode.TITLE
    private val titleText: String by lazy { getString(R.string.messageRetry) }
    override fun getToolbarConfig(): ToolbarMode = theme
    override fun getTitle(): String = titleText
    /**
     * It is read from the arguments on first use. If the value is missing or null, as newInstance
     * stores it for a null email, reading it throws IllegalArgumentException.
     */
    private val persistedEmail by lazy { arguments?.get("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS") as? String ?: throw IllegalArgumentException("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS") }

    /**
     * Both are lateinit and must be assigned before getToolbar or setStep is called, or access
     * throws.
     */
    lateinit var mainToolbarSet: MainToolbarSet
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback
    override fun getToolbar(): MainToolbarSet = mainToolbarSet

    override val layoutResId: Int get() = LayoutIds.layoutId

    /**
     * After each edit, sends the first field's text to presenter.showTitle. It is attached only
     * through showRatingPicker.
     */
    private val emailWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(text: Editable) {
            presenter.showTitle(text.toString())
        }
    }

    override lateinit var presenter: ReviewScreenView

    private fun onFocusChanged(binding: FormLayoutBinding, v: View, hasFocus: Boolean) {
        presenter.setSubmitEnabled(hasFocus, binding.firstEditText.text)
    }

    private fun onSubmitClicked(binding: FormLayoutBinding, v: View) {
        ClickTracer.onClickEnter(v)
        // The finally block pairs onClickExit with onClickEnter even if the submission throws.
        try {
            this.submitPasswordChange(binding, v)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun bindListeners() {
        binding?.let {

            // Both fields trigger the same recompute, so the presenter always gets the pair of
            // current texts.
            it.firstEditText.editText.addOnTextChangedListener { updateButtonState() }
            it.secondEditText.editText.addOnTextChangedListener { updateButtonState() }
            it.submitButton.setOnClickListener { view ->  onSubmitClicked(it, view) }
        }
    }

    private fun submitPasswordChange(binding: FormLayoutBinding, view: View) {
        presenter.showDialog(
            persistedEmail,
            binding.firstEditText.text,
            binding.secondEditText.text
        )
    }

    private fun updateButtonState() {
        binding?.let {
            presenter.showMessage(
                it.firstEditText.text,
                it.secondEditText.text
            )
        }
    }

    override fun showRatingPicker() {
        binding?.also {
            it.firstEditText.editText.replaceTextChangedListener(emailWatcher)
        }
    }

    override fun scrollToTop() {
        binding?.submitButton?.isEnabled = true
    }

    override fun onBack() {
        binding?.submitButton?.isEnabled = false
    }

    override fun onRetry() {
        // super.onRetry runs only when a view is bound, and it runs before the focus listener is
        // installed.
        binding?.let {
            super.onRetry()
            // Each focus change passes the focus state and the first field's text to
            // presenter.setSubmitEnabled.
            it.firstEditText.editText.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(it, v, hasFocus)
            }
        }
    }
    override fun clearForm() {
        binding?.firstEditText?.setError(null)
    }

    override fun selectRating(importantForAutofill: Int) {
        // importantForAutofill exists from API 26 (O) onward, so older devices skip the loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.also {
                for (view in listOf(
                    it.thirdEditText,
                    it.firstEditText,
                    it.secondEditText
                )) {
                    view.editText.importantForAutofill = importantForAutofill
                }
            }
        }
    }

    override fun shouldKeepAlive(): Boolean {
        presenter.hideLoading()
        return super.shouldKeepAlive()
    }

    override fun onDismiss2() {
        super.onDismiss2()
        updateButtonState()
    }

    override fun hideKeyboard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Indexes follow the list order: 0 is the third field (username hint), 1 is the first
            // (password), and 2 is the second (newPassword).
            binding?.also { binding ->
                listOf(
                    binding.thirdEditText.editText,
                    binding.firstEditText.editText,
                    binding.secondEditText.editText
                ).let { views ->
                    views[1].setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
                    views[2].setAutofillHints("newPassword")
                    views[0].setAutofillHints(View.AUTOFILL_HINT_USERNAME)
                }
            }
        }
    }

    override fun onCancel() {
        binding?.let {
            it.thirdEditText.text = persistedEmail
            it.secondEditText.commitAutofill()
        }
    }


    override fun onSubmit() {
        binding?.let {
            it.firstEditText.cancelAutofill()
        }
    }

    override fun showSuccess() {
        binding?.let {
            it.secondEditText.editText.requestAutofill()
        }
    }

    override fun onRetry2() {
        binding?.let {
            it.firstEditText.setError(getString(CoreR.string.passwordError))
        }
    }

    override fun setStep(errorMessage: Int) {
        // Resolves the string resource id and passes the text to the error view callback.
        // errorDispatcherCallback must be assigned first, or lateinit access throws.
        errorDispatcherCallback.onActionClicked(getString(errorMessage))
    }

    companion object {

        fun newInstance(email: String?): ChangePasswordFragment {
            val fragment =
                ChangePasswordFragment()
            val args = Bundle()
            // Stores the email as given, null included. The fragment fails only later, when
            // persistedEmail is first read.
            args.putString("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS", email)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onFinish() {
        super.onFinish()
        presenter.showProgress()
    }

    override fun onResume() {
        super.onResume()
        presenter.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The touch view, password field and email are assigned before super.onViewCreated runs,
        // and listeners are bound only after it returns. Changing this order changes what the base
        // call can read.
        setTouchView(binding?.scrollView)
        passwordField = binding?.secondEditText
        // This first read of persistedEmail throws here if the argument is missing.
        email = persistedEmail
        super.onViewCreated(view, savedInstanceState)
        // bind listeners
        bindListeners()
    }

    override fun handleTouchOutsideFields(event: MotionEvent) {
        // Null fields are dropped. Credentials reset only when the touch is outside every
        // remaining field, and an empty list counts as outside all of them, because all() returns
        // true on an empty list.
        val viewsToCheck = listOfNotNull(
            emailField,
            passwordField,
            binding?.firstEditText
        )
        if (viewsToCheck.all { it.isTouchOutside(event) }) {
            presenter.resetCredentials()
        }
    }
}
