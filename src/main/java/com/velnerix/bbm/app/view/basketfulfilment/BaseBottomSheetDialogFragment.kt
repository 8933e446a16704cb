/*
 * A base bottom sheet dialog fragment that applies a fixed bottom sheet theme and has its
 * dependencies injected when it attaches. It expands the sheet fully each time the dialog is
 * shown. Subclasses close through dismissWithCallback, which runs whatever callback the owner last
 * registered with setDismissCallback.
 */
package com.velnerix.bbm.app.view.basketfulfilment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import resources.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.Theme_Filters_Dialog_BottomSheet

    /**
     * The as? cast gives null for any dialog that is not a BottomSheetDialog, so such dialogs keep
     * their default state; the interface argument is not used.
     */
    private fun expandOnShow(dialog: Dialog, di: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    protected fun dismissWithCallback() {
        // dismiss is only attempted while a dialog exists, but the callback runs either way.
        if (dialog != null) dismiss()
        dismissCallback()
    }

    /**
     * Defaults to a no-op so dismissWithCallback works before any registration; each
     * setDismissCallback call replaces the previous block, so only one callback is held.
     */
    private var dismissCallback: () -> Unit = {}

    fun setDismissCallback(block: () -> Unit) {
        dismissCallback = block
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so injected members are set before the
        // framework continues the attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create the parent class dialog implementation as we overide behaviour
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion is done from the show listener, so it is applied every time the dialog is
        // displayed.
        dialog.setOnShowListener {
            expandOnShow(dialog, it)
        }

        return dialog
    }
}
