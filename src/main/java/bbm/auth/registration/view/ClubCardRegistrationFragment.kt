/*
 * A registration form that adds a club card opt-in checkbox and a membership number field to the
 * parent registration form. onViewCreated binds the views, records the club card input views, sets
 * the checkbox's starting state and fills in the disclaimer links. The checkbox shows or hides
 * those input views. submitForm sends the email, password, membership number and opt-in state to
 * the presenter. Several overridden callbacks show or clear an error on the membership number
 * field.
 */
package bbm.auth.registration.view

import android.os.Build
import android.os.Bundle
import android.view.View
import bbm.auth.bquk.R
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.setVisibleIf
import bbm.auth.databinding.RegistrationClubCardBinding
import marketing2.MarketingChannelView
import marketing2.NavigationView
import app.registration.RegistrationContract

class ClubCardRegistrationFragment : com.velnerix.bbm.auth.registration.view.RegistrationFragment(), UrlClickListener, NavigationView {

    /**
     * This is assigned only when binding is non-null. The checkbox listener reads it, so it must
     * be filled before setupCheckBox runs.
     */
    private lateinit var inputFieldViews: List<View>

    override lateinit var presenter: MarketingChannelView

    /**
     * Every use goes through a null check, so calls made before onViewCreated, or when the parent
     * has no form binding, do nothing.
     */
    private var binding: RegistrationClubCardBinding? = null

    // The argument is required; a missing or non-boolean value fails with the key as message
    private val checkJoinClubCard: Boolean by lazy {
        requireNotNull(arguments?.get("INTENT_EXTRA_REGISTRATION_CHECK_JOIN_CLUB_CARD") as? Boolean) {
            "INTENT_EXTRA_REGISTRATION_CHECK_JOIN_CLUB_CARD"
        }
    }

    private fun shouldCheckJoinClubCard() = checkJoinClubCard

    /**
     * Blank input becomes null. For example, "   " gives null and "123" gives "123".
     */
    private fun getMembershipNumber(): String? = binding?.membershipNumberEdit?.text.toString().takeIf { it.isNotBlank() }

    private fun collectInputFieldViews() {
        binding?.let {
            inputFieldViews = listOf(
                    it.inputFiledHeaderTitleTextView,
                    it.inputFiledHeaderBodyTextView,
                    it.inputFiledTitleTextView,
                    it.membershipNumberLayout
            )
        }
    }

    private fun setupCheckBox() {
        binding?.let {
            it.checkBox.apply {
                // Returning false leaves the touch unconsumed, so the checkbox still toggles.
                // resetCredentials runs on each touch event it receives.
                setOnTouchListener { _, _ ->
                    presenter.resetCredentials()
                    false
                }
                setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked && it.membershipNumberEdit.isFocused) {
                        TextInputUtils.hideKeyboardFrom(it.membershipNumberEdit)
                    }
                    inputFieldViews.forEach { view -> view.setVisibleIf(isChecked) }
                }
                // The starting state comes from the required argument. jumpDrawablesToCurrentState
                // shows it without the toggle animation.
                isChecked = shouldCheckJoinClubCard()
                jumpDrawablesToCurrentState()
            }
        }
    }

    private fun setupDisclaimer() {
        val termsUrl = getString(R.string.club_card_terms_link)
        // The fixed loyalty address and the terms link from resources fill the disclaimer's format
        // arguments. This fragment is passed as the UrlClickListener.
        binding?.valueView?.let {
            TextInputUtils.setFormattedHtmlResource(
                    it,
                    LinkTransformationMethod(this),
                    R.string.club_card_disclaimer,
                    "https://www.store.example/loyalty/",
                    termsUrl
            )
        }
    }

    override fun hideProgress() {
        showErrorMessage(R.string.membership_number_invalid_error)
    }

    override fun showProgress() {
        binding?.membershipNumberLayout?.error = getString(R.string.membership_number_error)
    }

    override fun onUrlClick(url: String) {
        // Saved credentials are cleared before the browser is opened.
        clearSavedCredentials()
        IntentUtils.openUrl(requireContext(), url)
    }

    fun getRegistrationPresenter(): RegistrationContract = presenter

    override fun setupEditorListeners() {
        // super.setupEditorListeners is skipped entirely when binding is null.
        binding?.let { binding ->
            super.setupEditorListeners()
            // Any edit clears the current membership number error.
            binding.membershipNumberEdit.addOnTextChangedListener {
                binding.membershipNumberLayout.error = null
            }
            binding.membershipNumberEdit.setOnEditorActionListener(editorActionListener)
        }
    }

    fun isJoinClubCardChecked(): Boolean {
        return binding?.checkBox?.isChecked ?: false
    }

    override fun setProgress(importantForAutofill: Int) {
        super.setProgress(importantForAutofill)
        binding?.let {
            // The membership number is never offered for autofill
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.membershipNumberEdit.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
            }
        }
    }

    override fun showMessage(length: Int) {
        // The length is passed to the error string as text.
        binding?.membershipNumberLayout?.error = getString(R.string.membership_number_length_error, length.toString())
    }

    override fun clearForm() {
        binding?.membershipNumberLayout?.error = null
    }

    override fun navigateBack2() {
        binding?.membershipNumberLayout?.error = getString(R.string.membership_number_invalid_error)
    }

    override fun resetForm() {
        binding?.let {
            super.resetForm()
            // Unchecking fires the checkbox listener, which also hides the club card input views.
            it.checkBox.isChecked = false
            it.membershipNumberLayout.error = null
            it.membershipNumberEdit.text?.clear()
        }
    }

    override fun submitForm() {
        TextInputUtils.hideKeyboard(requireActivity())
        // A blank membership number is sent as null.
        presenter.onMarketingChannelSelected(emailText, passwordText, getMembershipNumber(), isJoinClubCardChecked(), pelvaZa)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is set before super.onViewCreated, so this class's overrides, such as
        // setupEditorListeners, can reach the views if the parent calls them during it.
        binding = marketingFormBinding?.root?.let { RegistrationClubCardBinding.bind(it) }
        super.onViewCreated(view, savedInstanceState)
        // This must come before setupCheckBox, whose listener uses inputFieldViews.
        collectInputFieldViews()
        setupCheckBox()
        setupDisclaimer()
    }
    
    companion object {
        /**
         * The email and password may be null. The checkbox flag is always stored, which keeps the
         * required lookup in checkJoinClubCard from failing.
         */
        fun newInstance(emailAddress: String?, password: String?, checkJoinClubCard: Boolean): ClubCardRegistrationFragment {
            return ClubCardRegistrationFragment().apply {
                arguments = Bundle().apply {
                    putString("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS", emailAddress)
                    putString("INTENT_EXTRA_PERSIST_PASSWORD", password)
                    putBoolean("INTENT_EXTRA_REGISTRATION_CHECK_JOIN_CLUB_CARD", checkJoinClubCard)
                }
            }
        }
    }
}
