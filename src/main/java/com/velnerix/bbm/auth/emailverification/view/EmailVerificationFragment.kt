/*
 * Shows the email verification screen. The email and the migrated flag come from the arguments
 * that newInstance writes. Once the view exists, the second label gets an HTML-formatted string
 * containing the email, and the cold storage message is shown only when the flag is true. onResume
 * is forwarded to the presenter after the base class runs.
 */
package com.velnerix.bbm.auth.emailverification.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import bbm.auth.R
import bbm.auth.databinding.EmailVerifiationFragmentBinding
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.extension.setVisibleIf
import emailverification.Presenter
import javax.inject.Inject

/**
 * Email verification screen's controller
 */
class EmailVerificationFragment : StatefulFragment() {

    val binding: EmailVerifiationFragmentBinding? by viewBinding(EmailVerifiationFragmentBinding::bind)

    @Inject lateinit var toolbarSetter: MainToolbarSet
    @Inject lateinit var presenter: Presenter

    override fun getToolbar(): MainToolbarSet = toolbarSetter
    override fun getTitle(): String = getString(R.string.x)
    override fun getToolbarConfig() = ToolbarMode.TITLE
    override val layoutResId = R.layout.email_verification

    /**
     * Both arguments are read lazily. Absence or a wrong type throws IllegalArgumentException
     * named by the key, while a stored false is a valid flag value.
     */
    private val email by lazy {
        arguments?.get(INTENT_EMAIL_VERIFICATION)
            as? String ?: throw IllegalArgumentException(INTENT_EMAIL_VERIFICATION)
    }
    private val shouldProcessAsMigrated by lazy {
        arguments?.get(INTENT_SHOULD_CUSTOMER_BE_PROCESSED_AS_MIGRATED)
            as? Boolean ?: throw IllegalArgumentException(INTENT_SHOULD_CUSTOMER_BE_PROCESSED_AS_MIGRATED)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after the base onResume.
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled once per view creation, after the base setup.
        showColdStorageMessage()
    }

    private fun showColdStorageMessage() {
        binding?.let {
            // The email is passed as the format argument of the string resource, and the result is
            // parsed as HTML before being shown.
            it.secondLabel.text = StringFormatter.fromHtmlText(getString(R.string.f, email))
            // Visible only when the migrated flag is true.
            it.coldStorageMessageTextView.setVisibleIf(shouldProcessAsMigrated)
        }
    }

    companion object {
        private const val INTENT_EMAIL_VERIFICATION = "INTENT_EMAIL_VERIFICATION"
        private const val INTENT_SHOULD_CUSTOMER_BE_PROCESSED_AS_MIGRATED =
            "INTENT_SHOULD_CUSTOMER_BE_PROCESSED_AS_MIGRATED"

        /**
         * Stores both values, which the lazy reads require. A fragment built without them throws
         * when its view is created.
         */
        fun newInstance(email: String, shouldBeProcessedAsMigrated: Boolean) =
            EmailVerificationFragment().apply {
                arguments = bundleOf(
                    INTENT_EMAIL_VERIFICATION to email,
                    INTENT_SHOULD_CUSTOMER_BE_PROCESSED_AS_MIGRATED to shouldBeProcessedAsMigrated
                )
            }
    }

}
