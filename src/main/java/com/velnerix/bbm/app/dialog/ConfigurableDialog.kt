/*
 * Shows a dialog that cannot be cancelled, built from a DialogContent, a DialogType and optional
 * params that the factory stores in the arguments bundle. The layout is inflated in onCreateView,
 * then bindContent fills it from onViewCreated. The secondary button, description and icon appear
 * only when the content supplies them. Creation, dismissal and button clicks are reported to a
 * DialogCallback registered through setCallback. Each click callback carries the type, so one
 * callback can serve several dialogs.
 */
package com.velnerix.bbm.app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import binding.DialogConfigurableBinding
import com.velnerix.bbm.app.base.putListSerializable
import com.velnerix.bbm.app.base.dialogViewBinding
import app.dialog.content.DialogContent
import core.R
import resources.DrawableResources

class ConfigurableDialog : AppCompatDialogFragment() {

    /**
     * This comes from a delegate and can be null. When it is null, bindContent leaves the view
     * untouched.
     */
    val binding: DialogConfigurableBinding? by dialogViewBinding(DialogConfigurableBinding::bind)

    /**
     * This is read lazily on first use in bindContent. It throws if the argument is absent or has
     * the wrong type.
     */
    private val content: DialogContent by lazy {
        arguments?.get("INTENT_EXTRA_CONFIGURABLE_DIALOG_CONTENT") as? DialogContent
            ?: throw IllegalArgumentException("INTENT_EXTRA_CONFIGURABLE_DIALOG_CONTENT")
    }

    private val type: DialogType by lazy {
        arguments?.get("INTENT_EXTRA_CONFIGURABLE_DIALOG_TYPE") as? DialogType
            ?: throw IllegalArgumentException("INTENT_EXTRA_CONFIGURABLE_DIALOG_TYPE")
    }

    /**
     * This is optional. It is null when the factory received no params or the stored value is not
     * an ArrayList.
     */
    private val params: ArrayList<*>? by lazy {
        (arguments?.get("INTENT_EXTRA_CONFIGURABLE_DIALOG_PARAMS") as? ArrayList<*>)
    }

    /**
     * This is a plain field, not an argument, so a fragment that the system recreates starts with
     * null here. Every callback call is then skipped until setCallback runs again.
     */
    private var callback: DialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        callback?.onDialogCreated()
        // The style must be set before super.onCreateDialog, because the dialog built there takes
        // its theme from this setting.
        setStyle(STYLE_NO_TITLE, R.style.BBMAlertDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_configurable, container, false)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback is notified before super.onDismiss, which hands the call on to the base
        // fragment.
        callback?.onDialogDismissed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    /**
     * Callbacks receive the type unchanged, which lets a shared callback tell the dialogs apart.
     */
    enum class DialogType {
        COMMON,
        SCAN_AND_GO_SOMETHING_WRONG,
        SCAN_AND_GO_EXIT,
        SCAN_AND_GO_DELETE_SINGLE_BASKET_ITEM,
        SCAN_AND_GO_DELETE_ALL_BASKET_ITEMS,
        SCAN_AND_GO_HELP_US_TO_IMPROVE_FEATURE,
        SCAN_AND_GO_COMPLETE,
        SCAN_AND_GO_TRANSACTION_HAS_EXPIRED,
    }

    private fun bindContent() {
        // Back press and outside taps are ignored, so a button is the only way to act on the
        // dialog.
        isCancelable = false
        binding?.apply {
            footerText.text = content.titleText
            // The description container and title text become visible only when descriptionText is
            // non-null. Otherwise they keep the layout's default visibility.
            if (content.descriptionText != null) {
                descriptionContainer.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                titleText.text = content.descriptionText
            }

            primaryButton.run {
                text = content.commonButtonText
                setOnClickListener {
                    handlePrimaryClick(this@ConfigurableDialog)
                }
            }

            // The secondary button is shown and wired only when optionalButtonText is non-null.
            content.optionalButtonText?.let {
                secondaryButton.run {
                    visibility = View.VISIBLE
                    text = it
                    setOnClickListener {
                        handleSecondaryClick(this@ConfigurableDialog)
                    }
                }
            }

            // The icon is resolved through DrawableResources with the fragment's context, so it
            // needs the fragment attached.
            content.descriptionIconResId?.let { iconId ->
                imageView.run {
                    visibility = View.VISIBLE
                    setImageDrawable(DrawableResources.getDrawable(requireContext(), iconId))
                }
            }
        }
    }

    private fun handlePrimaryClick(self: ConfigurableDialog) {
        // Only the primary action receives params. The secondary action gets just the dialog and
        // the type.
        callback?.onPrimaryAction(self.requireDialog(), self.type, self.params)
    }

    private fun handleSecondaryClick(self: ConfigurableDialog) {
        self.callback?.onSecondaryAction(requireDialog(), self.type)
    }

    interface DialogCallback {
        fun onDialogCreated() {}
        fun onDialogDismissed() {}
        fun onPrimaryAction(dialog: Dialog, dialogType: DialogType, params: List<*>?) {}
        fun onSecondaryAction(dialog: Dialog, dialogType: DialogType) {}
    }

    companion object ConfigurableDialogFactory {
        /**
         * The arguments are set here, so the lazy properties can read them later. The params key
         * is written only when params is non-null.
         */
        fun create(dialogContent: DialogContent, dialogType: DialogType, params: ArrayList<*>? = null) = ConfigurableDialog().apply {
            val args = Bundle().apply {
                putParcelable("INTENT_EXTRA_CONFIGURABLE_DIALOG_CONTENT", dialogContent)
                putSerializable("INTENT_EXTRA_CONFIGURABLE_DIALOG_TYPE", dialogType)
                params?.let { putListSerializable("INTENT_EXTRA_CONFIGURABLE_DIALOG_PARAMS", it) }
            }
            arguments = args
        }
    }

    /**
     * This must be called on each instance, because the callback is not stored in the arguments.
     */
    fun setCallback(dialogCallback: DialogCallback) {
        this.callback = dialogCallback
    }
}
