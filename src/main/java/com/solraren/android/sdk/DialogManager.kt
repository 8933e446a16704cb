package com.solraren.android.sdk

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solraren.android.R

/**
 * Shows the client mode's dialog for one controller at a time: the controller gets the callback
 * that puts each new state in the dialog, and hears (dismiss) when the dialog closes. The dialog
 * opens on the "in progress" state; dismiss closes it after a short while, so the last state is
 * seen.
 */
internal class DialogManager(private val handler: Handler = Handler(Looper.getMainLooper())) {

    var dialog: Dialog? = null
        private set

    fun show(activity: Activity, controller: UpdateFavouriteStoreUseCase) {
        dialog?.dismiss()
        val view = LayoutInflater.from(activity).inflate(R.layout.solraren_dialog_status, null)
        render(view, StatusDialogState(UiText.UiTextResource(R.string.solraren_snapshot_status_in_progress), null, null))
        controller.setCallback { state -> render(view, state) }
        dialog = Dialog(activity).apply {
            setContentView(view)
            setOnDismissListener { controller.dismiss() }
            show()
        }
    }

    fun dismiss() {
        val shown = dialog ?: return
        dialog = null
        handler.postDelayed({ shown.dismiss() }, CLOSE_DELAY_MS)
    }

    private fun render(view: View, state: StatusDialogState) {
        val context = view.context
        ViewCompat.requireViewById<TextView>(view, R.id.solraren_status_title).text = state.title.asCharSequence(context)
        ViewCompat.requireViewById<TextView>(view, R.id.solraren_status_text).apply {
            text = state.text?.asCharSequence(context)
            visibility = if (state.text == null) View.GONE else View.VISIBLE
        }
        ViewCompat.requireViewById<ImageView>(view, R.id.solraren_status_image).apply {
            when (val image = state.image) {
                is UiImage.UiImageResource -> {
                    setImageResource(image.id)
                    visibility = View.VISIBLE
                }
                null -> visibility = View.GONE
            }
        }
    }

    companion object {
        const val CLOSE_DELAY_MS = 1500L
    }
}
