/*
 * Binds one variant item: it sets the selected and enabled state, shows the title only for
 * disabled variants, and routes taps to the listener with the position captured at bind time.
 */
package app.variant.picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.productdetails.binding.TextPairBinding
import com.velnerix.bbm.app.domain.model.Variant
import connection.ClickTracer

class VariantViewHolder(private val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        variant: Variant,
        isSelected: Boolean,
        position: Int,
        listener: VariantSelectorView.VariantSelectionListener
    ) {
        itemView.apply {
            this.isSelected = isSelected
            val isEnabled = variant.isEnabled
            binding.title.visibility = if (isEnabled) View.GONE else View.VISIBLE
            this.isEnabled = isEnabled
        }
        binding.subtitle.text = variant.variantValue
        itemView.setOnClickListener {
            onItemClickTraced(itemView, listener, position, it)
        }
    }

    companion object {
        /**
         * Wraps the click between ClickTracer enter and exit calls; the finally block makes exit
         * run even if the listener throws.
         */
        private fun onItemClickTraced(itemView: View, listener: VariantSelectorView.VariantSelectionListener, position: Int, it: View) {
            ClickTracer.onClickEnter(it)
            try {
                onItemClick(itemView, listener, position, it)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        private fun onItemClick(itemView: View, listener: VariantSelectorView.VariantSelectionListener, position: Int, it: View) {
            // Highlights the tapped item right away; the adapter then rebinds every item, which
            // resets this flag to its computed selection state.
            itemView.isSelected = true
            listener.onVariantIndexSelected(position)
        }
    }
}
