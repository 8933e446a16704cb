/*
 * Holds one optional dialog callback, which setCallback replaces. Dismissing notifies the
 * explanation-dismissed listener before the callback is cleared.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * Controller for the explanation dialog.
 */
internal class ExplanationDialogController(
    private val liveActivityProvider: LiveActivityProvider,
    private val dialogManager: DialogManager,
    private val preferenceStore: PreferencesStore,
    private val onExplanationDismissed: ExplanationDismissListener,
) : UpdateFavouriteStoreUseCase {
    private var dialogCallback: DialogCallback? = null

    override fun dismiss() {
        onExplanationDismissed()
        // Cleared after the listener runs, so after a dismiss the controller holds no callback
        // until setCallback is called again.
        dialogCallback = null
    }

    override fun setCallback(callback: DialogCallback) {
        dialogCallback = callback
    }
}
