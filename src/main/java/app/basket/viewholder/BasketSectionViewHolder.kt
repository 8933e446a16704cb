/*
 * Provides a plain frame row for a basket section; the factory inflates it unattached to the
 * parent, and the holder binds no data of its own.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import app.basket.databinding.FrameBinding

class BasketSectionViewHolder(binding: FrameBinding) : BindingViewHolder<FrameBinding>(binding) {

    companion object {
        fun create(parent: ViewGroup): BasketSectionViewHolder {
            val binding = FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BasketSectionViewHolder(binding)
        }
    }
}
