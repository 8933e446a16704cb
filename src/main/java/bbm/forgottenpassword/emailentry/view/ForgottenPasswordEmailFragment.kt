/*
 * Shows an email-entry form that sends the user's input to an EmailEntryPresenter and, as its
 * EmailEntryView, lets that presenter switch the screen to a result state. The email given to
 * newInstance goes through the arguments Bundle and is read lazily. In onViewCreated it is written
 * into codeInput, and from then on each text change is reported to the presenter. The result
 * callbacks hide sectionOne, show sectionTwo and fill in the texts. presenter and
 * mainToolbarSetter are lateinit, so they must be assigned before the view is created or the
 * toolbar is requested.
 */
package bbm.forgottenpassword.emailentry.view

import android.os.Bundle
import android.view.View
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.forgottenpassword.R
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.extension.addOnTextChangedListener
import emailentry.EmailEntryPresenter
import emailentry.EmailEntryView
import databinding.FragmentForgottenPasswordBinding
import layouts.FragmentLayouts

class ForgottenPasswordEmailFragment : StatefulFragment(), EmailEntryView {

    companion object {
        private const val INTENT_EXTRA_PERSIST_EMAIL_ADDRESS = "INTENT_EXTRA_PERSIST_EMAIL_ADDRESS"

        /**
         * A null email is stored as it is, so the lazy argument reads null and nothing is
         * prefilled.
         */
        fun newInstance(emailAddress: String?): ForgottenPasswordEmailFragment {
            return ForgottenPasswordEmailFragment().apply {
                arguments = Bundle().apply {
                    putString(INTENT_EXTRA_PERSIST_EMAIL_ADDRESS, emailAddress)
                }
            }
        }
    }

    lateinit var presenter: EmailEntryPresenter

    lateinit var mainToolbarSetter: MainToolbarSet

    val binding by viewBinding(FragmentForgottenPasswordBinding::bind)

    /**
     * The safe cast gives null for a missing key or a non-String value instead of throwing, and
     * lazy means the Bundle is read only on first access.
     */
    private val emailAddressArgument: String? by lazy { arguments?.get(INTENT_EXTRA_PERSIST_EMAIL_ADDRESS) as? String }

    override val layoutResId = FragmentLayouts.e

    override fun getToolbarConfig() = ToolbarMode.TITLE

    override fun getTitle(): String = getString(R.string.i)

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    private fun bindClickListeners() {
        binding?.saveButton?.setOnClickListener { submitEmail() }
        binding?.deleteButton?.setOnClickListener { cancelRequest() }
    }

    private fun submitEmail() {
        presenter.submitEmail(binding?.codeInput?.text.toString())
    }

    private fun cancelRequest() {
        // The deleteButton click reaches the presenter as onEmailSent, not as a separate cancel
        // call.
        presenter.onEmailSent()
    }

    private fun prefillEmail(emailAddress: String?) {
        emailAddress
            ?.takeIf { binding != null }
            ?.let { binding?.codeInput?.setText(it) }
        // The current text, whether prefilled or empty, is reported once before the listener is
        // attached, so the presenter has an initial value before the user types.
        binding?.codeInput?.apply {
            presenter.onEmailTextChanged(text.toString())
            addOnTextChangedListener {
                presenter.onEmailTextChanged(it)
            }
        }
    }

    override fun hideKeyboard() {
        binding?.codeInput?.let {
            KeyboardUtils.hideKeyboardFrom(it)
            // Focus is cleared only while the fragment is attached to an activity; the keyboard is
            // hidden relative to the input either way.
            activity?.let { KeyboardUtils.clearAllFocus(it) }
        }
    }

    override fun showEmailInputError() {
        binding?.priceLayout?.error = resources.getString(R.string.m)
    }

    override fun setSubmitEnabled(enabled: Boolean) { binding?.saveButton?.isEnabled = enabled }

    override fun showConfirmation() {
        // resetLayout sets footerText to R.string.j, and the next line overwrites it, so reversing
        // the order would leave the j text showing.
        resetLayout()
        binding?.footerText?.text = resources.getString(R.string.h)
        // R.string.g is formatted with the entered email and the result is rendered as HTML.
        binding?.summaryText?.text = StringFormatter.fromHtmlText(resources.getString(R.string.g, binding?.codeInput?.text))
    }

    // Hides the email entry section and shows the result section
    private fun resetLayout(){
        binding?.sectionOne?.visibility = View.GONE
        binding?.sectionTwo?.visibility = View.VISIBLE
        binding?.footerText?.text = resources.getString(R.string.j)
    }

    override fun navigateBack() {
        // navigateBack and navigateHome differ only in the summary string; both hide deleteButton.
        resetLayout()
        binding?.summaryText?.text = resources.getString(R.string.k)
        binding?.deleteButton?.visibility = View.GONE
    }

    override fun navigateHome() {
        resetLayout()
        binding?.summaryText?.text = resources.getString(R.string.d)
        binding?.deleteButton?.visibility = View.GONE
    }

    override fun onPause() {
        // The presenter is paused before super.onPause and resumed after super.onResume, so it is
        // active only while the fragment is fully resumed.
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run after super so the view binding is available.
        bindClickListeners()
        prefillEmail(emailAddressArgument)
    }
}
