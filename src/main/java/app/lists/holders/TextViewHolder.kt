/*
 * Shows the callback's text in a binding-backed row, and hides the label when that text is empty.
 */
package app.lists.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import app.location.LocationDialogNavigator
import com.velnerix.bbm.extension.setVisibleIf
import databinding.TextItemBinding

class TextViewHolder(binding: TextItemBinding) : BindingViewHolder<TextItemBinding>(binding) {

    fun bind(callback: LocationDialogNavigator.ListItemCallback) {
        binding.apply {
            val text = callback.text
            label.setVisibleIf(text.isNotEmpty())
            // Text is assigned even when empty, so a recycled row never keeps a previous label.
            label.text = text
        }
    }

    companion object {
        fun create(parent: ViewGroup): TextViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = TextItemBinding.inflate(layoutInflater, parent, false)
            return TextViewHolder(view)
        }
    }
}
