/*
 * Provides an empty-state row built from a frame-with-text layout; the factory inflates it without
 * attaching it to the parent, and the holder sets no values, so its content comes from the layout
 * alone.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import app.basket.databinding.FrameTextBinding

class EmptyStateDetailViewHolder(binding: FrameTextBinding) : BindingViewHolder<FrameTextBinding>(binding) {

    companion object {
        fun create(parent: ViewGroup): EmptyStateDetailViewHolder {
            val binding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyStateDetailViewHolder(binding)
        }
    }
}
