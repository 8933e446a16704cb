package com.solraren.android.sdk

/** What a shown dialog's content follows: each state handed to it is shown. */
internal typealias DialogCallback = (StatusDialogState) -> Unit

/** Runs when the explanation dialog is closed. */
internal typealias ExplanationDismissListener = () -> Unit

/**
 * The controller of a dialog of the SDK's client mode (the status and explanation dialogs):
 * DialogManager hands it the callback that updates the shown dialog and tells it when the dialog
 * is closed.
 */
internal interface UpdateFavouriteStoreUseCase {
    fun dismiss()
    fun setCallback(callback: DialogCallback)
}
