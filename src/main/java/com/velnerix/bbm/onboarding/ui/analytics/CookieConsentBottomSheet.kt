/*
 * Shows a non-cancellable, fully expanded bottom sheet with one sharing switch, pre-set from the
 * Boolean given to newInstance. Save reports the switch state to the AgreementCallback and closes
 * the sheet. The close icon and the back button close it without reporting anything. setCallback
 * must run before save is pressed, because the callback is lateinit with no default.
 */
package com.velnerix.bbm.onboarding.ui.analytics

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.onboarding.CookieConsentSheetBinding
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.preventDoubleClick
import com.velnerix.bbm.onboarding.R

class CookieConsentBottomSheet : BottomSheetDialogFragment(), UrlClickListener {

    // Required argument; fails with the key as message when missing or not a Boolean.
    @Suppress("DEPRECATION")
    private val userAgreed: Boolean by lazy {
        // The untyped Bundle.get is deprecated, hence the suppression. A sheet built without
        // newInstance has no such argument and fails on first access, in setupViews.
        val value = arguments?.get(INTENT_EXTRA_USER_AGREED_TO_SHARE_COOKIES)
        requireNotNull(value as? Boolean) { INTENT_EXTRA_USER_AGREED_TO_SHARE_COOKIES }
    }
    /**
     * Set only through setCallback. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: AgreementCallback
    /**
     * Lazy because requireContext needs an attached fragment. It is first used from setupViews.
     */
    private val urlSpan by lazy {
        LinkTransformationMethod(
            callback = this, color = ContextCompat.getColor(requireContext(),
                R.color.link_color
            ))
    }
    lateinit var binding: CookieConsentSheetBinding

    override fun onUrlClick(url: String) {
        IntentUtils.openUrl(requireContext(), url)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    interface AgreementCallback {
        fun onAgreed(userAgreed: Boolean)
    }

    fun setCallback(callback: AgreementCallback) {
        this.callback = callback
    }

    private fun applyWindowAnimations() {
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.BottomSheetAnimation
        }
    }

    private fun setupViews() {
        binding.apply {
            switchControl.isChecked = userAgreed
            KeyboardUtils.setFormattedHtmlResource(privacyPolicyDescriptionWithLink, urlSpan, R.string.privacy_policy_description)
            // Dismisses without calling the callback, so no choice is reported.
            imageView.setOnClickListener { dismissDialog(it) }
            saveAndClose.preventDoubleClick {
                // Reads the switch at click time rather than userAgreed, so the user's toggle is
                // what gets reported.
                callback.onAgreed(binding.switchControl.isChecked)
                dismiss()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun dismissDialog(view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CookieConsentDialog(requireContext(), theme).apply {
            // The sheet opens already expanded and can't be dragged, so it can't be swiped away or
            // shown at half height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            // Blocks outside taps and the default cancel. Back still closes the sheet through
            // CookieConsentDialog.onBackPressed.
            this@CookieConsentBottomSheet.isCancelable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CookieConsentSheetBinding.inflate(inflater)

        setupViews()
        // The dialog already exists here, because a DialogFragment creates it in onCreateDialog
        // before onCreateView.
        applyWindowAnimations()

        return binding.root
    }

    private inner class CookieConsentDialog(context: Context, theme: Int) :
        BottomSheetDialog(
            context,
            theme
        ) {

        /**
         * Dismisses directly, bypassing isCancelable, and reports nothing to the callback.
         */
        override fun onBackPressed() {
            dismiss()
        }
    }

    companion object {

        private const val INTENT_EXTRA_USER_AGREED_TO_SHARE_COOKIES = "INTENT_EXTRA_USER_AGREED_TO_SHARE_COOKIES"

        private val TAG = CookieConsentBottomSheet::class.java.name

        fun getTag(): String {
            return TAG
        }

        fun newInstance(userAgreed: Boolean): CookieConsentBottomSheet {
            return CookieConsentBottomSheet().apply {
                // Stores the flag under the same key that userAgreed reads back.
                arguments = Bundle().apply {
                    putBoolean(
                        INTENT_EXTRA_USER_AGREED_TO_SHARE_COOKIES,
                        userAgreed
                    )
                }
            }
        }
    }
}
