/*
 * Provides a product info row from a frame layout; the factory inflates it unattached to the
 * parent, and the holder binds no data of its own.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import app.basket.databinding.FrameRootBinding

class ProductInfoViewHolder(binding: FrameRootBinding) : BindingViewHolder<FrameRootBinding>(binding) {

    companion object {
        fun create(parent: ViewGroup): ProductInfoViewHolder {
            val frameRootBinding = FrameRootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductInfoViewHolder(frameRootBinding)
        }
    }
}
