/*
 * Shows a status dialog on the current live activity and sends a success state to the callback
 * that the dialog registers. show hands this manager to dialogManager, setCallback stores the
 * receiver, showSuccess builds the state and closes the dialog, and dismiss runs the hook and
 * clears the callback.
 */
package com.solraren.android.sdk

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.solraren.android.R
import com.solraren.android.common.features.preferences.PreferencesStore

internal class StatusDialogManager(
    private val liveActivityProvider: LiveActivityProvider,
    val dialogManager: DialogManager,
    private val preferenceStore: PreferencesStore,
    private val onDialogDismissed: () -> Unit,
) : UpdateFavouriteStoreUseCase {

    private var callback: ((StatusDialogState) -> Unit)? = null

    /**
     * Does nothing when no activity is live.
     */
    suspend fun showDialog() {
        liveActivityProvider.activity?.let {
            dialogManager.show(it, this)
        }
    }

    /**
     * A later showSuccess sends nothing until setCallback runs again.
     */
    override fun dismiss() {
        onDialogDismissed()
        this.callback = null
    }

    override fun setCallback(callback: (StatusDialogState) -> Unit) {
        this.callback = callback
    }

    fun showSuccess(successState: OverlayState.SnapshotSuccessState) {
        // With no callback stored, the safe call skips building the state.
        callback?.invoke(
            StatusDialogState(
                UiText.UiTextResource(R.string.solraren_snapshot_status_saved),
                liveActivityProvider.activity?.getString(R.string.solraren_snapshot_screenname_prefix)
                    ?.format(successState.screenName)?.let {
                        // The bold span covers the last name-length characters: for 12-character
                        // text ending in a 4-character name, indices 8 to 12.
                        SpannableString(it).apply {
                            this.setSpan(
                                StyleSpan(Typeface.BOLD),
                                length - successState.screenName.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }.let { UiText.UiTextSpannable(it) }
                    },
                UiImage.UiImageResource(R.drawable.solraren_img_snapshot_success)
            )
        )
        // Runs even when no callback was set.
        dialogManager.dismiss()
    }
}
