package com.solraren.android.sdk

internal class DismissAction(private val owner: StatusDialogManager) : () -> Unit {
    /**
     * The dialog the manager shows when called is the one dismissed.
     */
    override fun invoke() = owner.dialogManager.dismiss()
}
