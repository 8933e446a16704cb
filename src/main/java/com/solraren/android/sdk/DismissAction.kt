package com.solraren.android.sdk

class DismissAction(private val owner: StatusDialogManager) : () -> Unit {
    /**
     * owner.dialog is read at call time, so whichever dialog the manager holds then is dismissed.
     */
    override fun invoke() = owner.dialog.dismiss()
}
