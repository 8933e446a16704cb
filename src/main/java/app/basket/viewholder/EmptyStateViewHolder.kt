/*
 * Provides an empty-state row from a linear layout; the factory inflates it unattached to the
 * parent, and the holder binds no data, so the layout supplies everything shown.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import app.basket.databinding.LinearBinding

class EmptyStateViewHolder(binding: LinearBinding) : BindingViewHolder<LinearBinding>(binding) {

    companion object {
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            val binding = LinearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyStateViewHolder(binding)
        }
    }
}
