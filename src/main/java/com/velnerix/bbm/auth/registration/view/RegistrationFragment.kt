/*
 * Base screen for account registration that fills a bound form and passes each user action to an
 * abstract RegistrationContract presenter, which answers through the RegistrationView callbacks
 * below. In onViewCreated it restores the email and password from the arguments and wires the
 * disclaimer, editor and click listeners, then tells the presenter the view is attached.
 * Submitting, whether by either register button or the keyboard's done action, hands the email,
 * password, company name, professional flag and current pelvaZa to presenter.onRegisterSubmitted.
 * Outcomes come back as field errors, toasts, messages sent through errorDispatcherCallback, or
 * exit values given to presenter.onExitValues.
 */
package com.velnerix.bbm.auth.registration.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import bbm.auth.R
import bbm.auth.databinding.RegistrationFragmentBinding
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.viewBinding as fragmentViewBinding
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.RegistrationClubCardResolution
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.app.view.MaterialEditText
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.cancelAutofill
import com.velnerix.bbm.extension.commitAutofill
import com.velnerix.bbm.extension.removeFocus
import com.velnerix.bbm.extension.setVisibleIf
import app.config2.AccountSettings
import app.login.BaseLoginFragment
import app.navigation3.FragmentExitValues
import app.navigation3.Destination
import app.registration.RegistrationContract
import app.registration.RegistrationView

/**
 * Subclasses supply the presenter; they may also extend resetForm, setupEditorListeners and
 * submitForm.
 */
abstract class RegistrationFragment : BaseLoginFragment(),
    RegistrationView {
    /**
     * The binding is nullable and every use goes through a safe call, so view updates made while
     * no view is bound do nothing.
     */
    private val binding by fragmentViewBinding(RegistrationFragmentBinding::bind)
    /** The club card form included in this screen, for the subclass that binds it. */
    protected val marketingFormBinding get() = binding?.marketingForm
    /**
     * This is read from the current binding on each access, and is null when no view is bound.
     */
    protected val pelvaZa get() = binding?.channelsPanel?.pelvaZa
    /**
     * Read once from the fragment arguments on first access; a missing key or a non-String value
     * gives null, and nothing is restored.
     */
    private val persistedEmail: String? by lazy { arguments?.get("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS") as? String }
    private val persistedPassword: String? by lazy { arguments?.get("INTENT_EXTRA_PERSIST_PASSWORD") as? String }

    private val companyNameText: String get() = binding?.companyNameEdit?.text.toString()
    /**
     * The email entered by the user is read from postcodeField.
     */
    protected val emailText: String get() = binding?.postcodeField?.text.toString()
    protected val passwordText: String get() = binding?.registerPasswordMaterialEditText?.text.toString()

    /**
     * Set by setupEditorListeners so subclasses can attach the same done-action handler to their
     * own fields; only this class can assign it.
     */
    protected var editorActionListener: TextView.OnEditorActionListener? = null
        private set

    /**
     * These three must be assigned before the view is created; setupDisclaimer and
     * updateProfessionalAccountCheckBox read appConfig during onViewCreated, and reading any of
     * them unassigned throws.
     */
    lateinit var toolbarSetter: MainToolbarSet
    lateinit var appConfig: AccountSettings
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback

    override fun getTitle(): String = getString(R.string.registration_title)

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE
    /**
     * Reading it before toolbarSetter is assigned throws.
     */
    override fun getToolbar(): MainToolbarSet = toolbarSetter

    override val layoutResId: Int
        get() = R.layout.registration_fragment
    abstract override val presenter: RegistrationContract

    /**
     * Autofill importance exists only from API 26, so on older devices this does nothing; it
     * touches only the email and password fields.
     */
    override fun setProgress(importantForAutofill: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.apply {
                postcodeField.editText.importantForAutofill = importantForAutofill
                registerPasswordMaterialEditText.editText.importantForAutofill = importantForAutofill
            }
        }
    }

    override fun prepareForLink() {
        binding?.registerPasswordMaterialEditText?.editText?.removeFocus()
    }

    override fun hideCompanyError() {
        binding?.companyNameLayout?.error = null
    }

    override fun clearSavedCredentials() {
        binding?.apply {
            postcodeField.editText.cancelAutofill()
        }
    }

    /**
     * The "newUsername" and "newPassword" hints mark the two fields as a new account for the
     * autofill service, from API 26 only.
     */
    override fun offerSavePassword() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.apply {
                postcodeField.setAutofillHints("newUsername")
                registerPasswordMaterialEditText.setAutofillHints("newPassword")
            }
        }
    }

    /**
     * Pending autofill on the email field is cancelled before the base class decides whether to
     * keep the fragment.
     */
    override fun shouldKeepAlive(): Boolean {
        clearSavedCredentials()
        return super.shouldKeepAlive()
    }

    override fun showRegistrationComplete() {
        Toast.makeText(activity, R.string.registration_toast_message, Toast.LENGTH_LONG).show()
    }

    /**
     * Exactly one of the two register buttons is shown: the fixed button layout when isScrollable
     * is false, and the scrollable button when it is true.
     */
    private fun updateRegisterButtons(isScrollable: Boolean) {
        binding?.apply {
            registerButtonLayout.setVisibleIf(!isScrollable)
            scrollableRegisterButton.setVisibleIf(isScrollable)
        }
    }

    override fun saveAutocompleteCredentials() {
        binding?.apply {
            registerPasswordMaterialEditText.commitAutofill()
        }
    }

    override fun showIncorrectPassword() {
        showErrorMessage(R.string.registration_password_error)
    }

    /**
     * Clears both credentials, the company name and its error, and resets the marketing opt-ins.
     * Unchecking the professional box also hides the company field through its change listener,
     * once setupListeners has run and the box was checked.
     */
    open fun resetForm() {
        binding?.apply {
            postcodeField.clearText()
            registerPasswordMaterialEditText.clearText()
            companyNameEdit.text?.clear()
            companyNameLayout.error = null
            professionalAccountCheckBox.isChecked = false
            channelsPanel.resetOptIns()
        }
    }

    override fun showLoading() {
        binding?.loader?.setVisibleIf(true)
    }

    override fun hideLoading() {
        binding?.loader?.setVisibleIf(false)
    }

    override fun hidePelvaZa() {
        showErrorMessage(R.string.registration_navigation_error)
    }

    override fun showGenericError() {
        showErrorMessage(R.string.registration_failure)
    }

    /**
     * Every error message here goes to errorDispatcherCallback as a resolved string rather than
     * being shown by this fragment.
     */
    protected fun showErrorMessage(@StringRes textId: Int) {
        errorDispatcherCallback.onActionClicked(getString(textId))
    }

    /**
     * Success and openDestinations both exit with 40 as the first value and differ in the second,
     * -1 here and 4 there; the resolution and customer data ride in the intent extras.
     */
    override fun onRegistrationSuccess(
        customerData: CustomerData?,
        resolution: RegistrationClubCardResolution,
    ) {
        presenter.onExitValues(
            FragmentExitValues(40, -1, Intent().apply {
                    putExtra("INTENT_EXTRA_REGISTRATION_CLUB_CARD_RESOLUTION", resolution)
                    putExtra("INTENT_EXTRA_CUSTOMER_DATA", customerData)
                }
            )
        )
    }

    override fun openDestinations(
        destinations: List<Destination>,
        showAuthError: Boolean,
    ) {
        presenter.onExitValues(FragmentExitValues(40, 4, Intent().apply {
                // Copying into ArrayList<Parcelable> compiles because Destination is Parcelable;
                // the extra key is what the receiver must read.
                putParcelableArrayListExtra("INTENT_NEXT_NAVIGATION_DESTINATION", ArrayList<Parcelable>(destinations))
                putExtra("INTENT_SHOW_AUTH_ERROR", showAuthError)
            }
        ))
    }

    override fun showCompanyEmptyError() {
        binding?.apply {
            companyNameLayout.error = null
            companyNameLayout.error = getString(R.string.company_name_required_error)
        }
    }

    override fun showCompanyTooLongError() {
        binding?.apply {
            companyNameLayout.error = null
            companyNameLayout.error = getString(R.string.company_name_invalid_error)
        }
    }

    override fun showEmailEmptyError() {
        showEmailError(R.string.email_empty_error)
    }

    override fun showEmailInvalidError() {
        showEmailError(R.string.email_invalid_error)
    }

    override fun showEmailAlreadyRegistered() {
        showEmailError(R.string.email_taken_error)
    }

    override fun showActivatedCustomerExists() {
        showEmailErrorWithLink(R.string.email_unavailable_error)
    }

    override fun showUnactivatedCustomerExists() {
        showEmailErrorWithLink(R.string.email_link_error)
    }

    /**
     * The content layout is made visible whatever show is, so the form appears even when the
     * channels panel stays hidden.
     */
    override fun showPelvaZa(show: Boolean, pelvaZa: PelvaZaInfo) {
        binding?.apply {
            channelsPanel.apply {
                setVisibleIf(show)
                this.pelvaZa = pelvaZa
            }
            registrationContentLayout.setVisibleIf(true)
        }
    }

    private fun showEmailError(@StringRes textId: Int) {
        binding?.postcodeField?.setError(getString(textId))
    }

    /**
     * A tap on the link goes to presenter.onShowTerms. The clicked URL is not passed on.
     */
    private fun showEmailErrorWithLink(@StringRes textId: Int) {
        binding?.postcodeField?.setErrorWithLink(getString(textId))
    }

    override fun openExternalLink(url: String) {
        requireContext().apply {
            IntentUtils.openUrl(this, url)
        }
    }

    override fun openInternalLink(url: String) {
        requireContext().apply {
            IntentUtils.openUsingLinkResolver(this, url, activityIntentProvider)
        }
    }

    /**
     * The scroll is posted to the scroll view with a 100 ms delay rather than run at once.
     */
    override fun scrollToTopDelayed() {
        binding?.apply {
            with(scrollView) {
                postDelayed(
                    { smoothScrollTo(0, 0) },
                    100
                )
            }
        }
    }

    /**
     * Typing in any of the three fields clears that field's own error. Only the password and
     * company name fields get the done-action handler, so done on the email field does not submit.
     */
    protected open fun setupEditorListeners() {
        binding?.apply {
            editorActionListener = TextView.OnEditorActionListener(::onEditorAction)
            postcodeField.editText.addOnTextChangedListener { postcodeField.setError(null) }
            registerPasswordMaterialEditText.editText.addOnTextChangedListener { registerPasswordMaterialEditText.setError(null) }
            companyNameEdit.addOnTextChangedListener { companyNameLayout.error = null }
            registerPasswordMaterialEditText.editText.setOnEditorActionListener(editorActionListener)
            companyNameEdit.setOnEditorActionListener(editorActionListener)
        }
    }

    /**
     * The disclaimer text is built from an HTML string resource, filled with
     * appConfig.shippingAddress.path and a default link text, and its links go to
     * onDisclaimerLinkClicked.
     */
    private fun setupDisclaimer() {
        binding?.apply {
            val onLinkClicked = UrlClickListener(::onDisclaimerLinkClicked)
            val transformation = LinkTransformationMethod(onLinkClicked)
            val defaultLink = getString(R.string.registration_disclaimer_link)

            KeyboardUtils.setFormattedHtmlResource(
                registrationDisclaimerTextView,
                transformation,
                R.string.registration_disclaimer,
                appConfig.shippingAddress.path,
                defaultLink,
            )
        }
    }

    /**
     * The target comes from appConfig.shippingAddress (the terms), not from the tapped url.
     */
    private fun onDisclaimerLinkClicked(url: String) {
        // Pending email autofill is cancelled before leaving the screen for the terms.
        clearSavedCredentials()
        requireContext().apply {
            IntentUtils.openOrResolve(this, appConfig.shippingAddress, activityIntentProvider)
        }
    }

    private fun restorePersistedEmail() {
        binding?.apply {
            persistedEmail?.let { postcodeField.text = it }
        }
    }

    private fun restorePersistedPassword() {
        binding?.apply {
            persistedPassword?.let { registerPasswordMaterialEditText.text = it }
        }
    }

    /**
     * The error link callback turns a null url into an empty string before it reaches
     * onErrorLinkClicked.
     */
    private fun setupListeners() {
        binding?.apply {
            channelsPanel.onLinkClickedListener = presenter::onLinkClicked
            registerButton.setOnClickListener(::onRegisterButtonClick)
            scrollableRegisterButton.setOnClickListener(::onScrollableRegisterButtonClick)
            // Checking the professional box shows the company name field, and unchecking hides it;
            // its text is kept either way.
            professionalAccountCheckBox.setOnCheckedChangeListener { button, isChecked ->
                onProfessionalAccountToggled(
                    binding = this,
                    button,
                    isChecked
                )
            }
            postcodeField.errorLinkCallback = object : MaterialEditText.ErrorLinkCallback {
                override fun onLinkClicked(urlString: String?) = onErrorLinkClicked(urlString.orEmpty())
            }
        }
    }

    private fun onRegisterButtonClick(view: View) {
        submitForm()
    }

    private fun onScrollableRegisterButtonClick(view: View) {
        submitForm()
    }

    private fun onProfessionalAccountToggled(binding: RegistrationFragmentBinding, button: CompoundButton?, isChecked: Boolean) {
        binding.companyNameLayout.setVisibleIf(isChecked)
    }

    private fun onErrorLinkClicked(url: String) {
        presenter.onShowTerms()
    }

    /**
     * Only IME_ACTION_DONE submits and returns true to consume the action; every other action
     * returns false so the keyboard handles it as usual.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitForm()
            true
        } else {
            false
        }
    }

    /**
     * Whether the checkbox appears depends on appConfig.isSuspended(), and which register button
     * appears depends on appConfig.isBeta().
     */
    private fun updateProfessionalAccountCheckBox() {
        binding?.apply {
            professionalAccountCheckBox.setVisibleIf(appConfig.isSuspended())
            updateRegisterButtons(appConfig.isBeta())
        }
    }

    /**
     * The keyboard is hidden before the values are read. pelvaZa is taken from the channels panel
     * at that moment, and it is null when no view is bound.
     */
    protected open fun submitForm() {
        KeyboardUtils.hideKeyboard(requireActivity())
        presenter.onRegisterSubmitted(
            emailText,
            passwordText,
            companyNameText,
            isProfessionalAccountChecked(),
            pelvaZa
        )
    }

    /**
     * With no bound view this reports false rather than failing.
     */
    private fun isProfessionalAccountChecked(): Boolean =
        binding?.professionalAccountCheckBox?.isChecked ?: false

    /**
     * The touch view and the email and password fields are handed over before super.onViewCreated.
     * The presenter is told last, so by then the fields hold any restored values and every
     * listener is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTouchView(binding?.footerLayout)
        emailField = binding?.postcodeField
        passwordField = binding?.registerPasswordMaterialEditText
        super.onViewCreated(view, savedInstanceState)

        setupDisclaimer()
        restorePersistedEmail()
        restorePersistedPassword()
        setupEditorListeners()
        setupListeners()
        updateProfessionalAccountCheckBox()
        presenter.onViewAttached()
    }

    /**
     * The presenter is cancelled before the fragment pauses, and the shared editor listener field
     * is cleared.
     */
    override fun onPause() {
        presenter.onCancel()
        editorActionListener = null
        super.onPause()
    }

    /**
     * The presenter starts after the fragment has started and stops before it stops. A page view
     * is tracked on every resume, not once per creation.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter.trackPageView()
    }

    private companion object
}
