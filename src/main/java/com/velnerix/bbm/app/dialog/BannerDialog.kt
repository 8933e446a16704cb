/*
 * Shows a dialog that cannot be cancelled, with an HTML-formatted banner message and a single
 * dismiss button. The message text and base URL come from the arguments bundle that the factory
 * fills. Links in the message are sent back through onUrlClick. On first creation the button is
 * revealed only after a timeout on a main-thread handler. Pending handler callbacks are cleared on
 * detach.
 */
package com.velnerix.bbm.app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import binding.ScrollDetailBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.withArguments
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.setVisibleIf
import app.bbm.TimeoutConfig

class BannerDialog : AppCompatDialogFragment(), UrlClickListener {

    companion object BannerDialogFactory {

        /**
         * The keys used here must match the ones the lazy properties below read.
         */
        fun create(bannerMessage: String, baseUrl: String): AppCompatDialogFragment =
            BannerDialog().withArguments(
                "INTENT_EXTRA_DIALOG_FRAGMENT_MESSAGE" to bannerMessage,
                "INTENT_EXTRA_DIALOG_FRAGMENT_BASE_URL" to baseUrl
            ) as AppCompatDialogFragment
    }

    /**
     * This is read on first use in onCreateDialog. It throws if the argument is missing or is not
     * a String.
     */
    private val message: String by lazy {
        arguments?.get("INTENT_EXTRA_DIALOG_FRAGMENT_MESSAGE") as? String
            ?: throw IllegalArgumentException("INTENT_EXTRA_DIALOG_FRAGMENT_MESSAGE")
    }

    private val baseUrl: String by lazy {
        arguments?.get("INTENT_EXTRA_DIALOG_FRAGMENT_BASE_URL") as? String
            ?: throw IllegalArgumentException("INTENT_EXTRA_DIALOG_FRAGMENT_BASE_URL")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The binding must be assigned before any getBinding call, because that call force-unwraps
        // it and would throw on null.
        binding = ScrollDetailBinding.inflate(LayoutInflater.from(requireContext()))

        val linkTransformationMethod = LinkTransformationMethod(this@BannerDialog)
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(getBinding().root)
        // Back press and outside taps cannot close the dialog, so the delayed button is the only
        // way out.
        isCancelable = false

        getBinding().apply {
            // Message
            KeyboardUtils.setFormattedHtmlResource(
                globalBannerMessage,
                linkTransformationMethod,
                R.string.global_banner_message,
                message,
            )

            // Wire-up button
            globalBannerButton.setOnClickListener {
                dialog?.dismiss()
            }

            // Show the button after a delay on first creation, at once when restored
            when {
                // A null bundle means first creation. A restored dialog shows the button at once,
                // so the wait does not restart after, for example, a rotation.
                savedInstanceState == null ->
                    handler.postDelayed(
                        { globalBannerButton.setVisibleIf(true) },
                        TimeoutConfig.GLOBAL_BANNER_BUTTON_INVISIBLE_TIME.toLong()
                    )
                else -> globalBannerButton.setVisibleIf(true)
            }
        }

        return dialogBuilder.create()
    }

    private var binding: ScrollDetailBinding? = null
    private fun getBinding() = binding!!

    /**
     * The handler uses the main looper, so the delayed visibility change runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // A null token removes every pending callback, so the delayed show never runs after
        // detach.
        handler.removeCallbacksAndMessages(null)
        super.onDetach()
    }

    /**
     * Links tapped in the message arrive here through LinkTransformationMethod and are opened
     * together with the base URL.
     */
    override fun onUrlClick(url: String) {
        IntentUtils.openLink(requireContext(), url, baseUrl)
    }
}
