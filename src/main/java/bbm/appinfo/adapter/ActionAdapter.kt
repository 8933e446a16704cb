/*
 * Lists legal documents by title and hands a tapped document to the constructor callback;
 * ListAdapter compares submitted lists with ActionDiffCallback.
 */
package bbm.appinfo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import bbm.appinfo.databinding.ItemAppInfoActionBinding
import connection.ClickTracer
import legal.LegalDocument
import viewholder.BindingViewHolder
import viewholder.createViewHolder

class ActionAdapter(
    private val onActionClicked: (LegalDocument) -> Unit,
) : ListAdapter<LegalDocument, BindingViewHolder>(
    ActionDiffCallback,
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return createViewHolder(
            parent = parent,
            inflate = ItemAppInfoActionBinding::inflate,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always inflates ItemAppInfoActionBinding;
        // any other binding would throw ClassCastException.
        val binder = holder.binding as ItemAppInfoActionBinding
        val action = getItem(position)

        binder.actionText.text = action.documentTitle
        binder.root.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            // Tracing brackets the callback, with exit in finally so it runs even if the callback
            // throws.
            try {
                onActionClicked(action)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
