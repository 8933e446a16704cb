/*
 * RecyclerView row for an ErrorItem: create inflates the error-row layout, and bind shows the
 * message and wires the action button to the listener's onRetry.
 */
package app.lists.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ImageButtonRowBinding
import com.velnerix.bbm.app.lists.view.adapter.ListAdapter2.ItemListener
import layouts.LayoutIds
import connection.ClickTracer

class ErrorViewHolder(val containerView: View, private val callback: ItemListener) : RecyclerView.ViewHolder(containerView) {
    /**
     * The binding is made once per holder, so bind only updates text and the click listener on
     * views that already exist.
     */
    private val binding = ImageButtonRowBinding.bind(containerView)

    fun bind(errorItem: ErrorItem) {
        binding.trailingText.text = errorItem.errorMessage
        // Setting the listener on every bind replaces the one from the previous bind.
        binding.actionButton.setOnClickListener {
            // The click is traced from entry until the retry callback has returned or thrown
            ClickTracer.onClickEnter(it)
            try {
                callback.onRetry()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, callback: ItemListener): ErrorViewHolder =
            ErrorViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.errorRow, parent, false), callback)
    }
}
