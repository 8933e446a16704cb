/*
 * Provides a row that shows one fixed basket message; the factory only inflates it, and
 * showMessage must be called to fill in the text.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import com.velnerix.bbm.basket.R
import app.basket.databinding.MessageBoxBinding

class BasketMessageViewHolder(binding: MessageBoxBinding) :
    BindingViewHolder<MessageBoxBinding>(binding) {

    fun showMessage() {
        val messageBox = binding.messageBox
        // The string is looked up through the root view's context, so it follows that context's
        // locale and resources.
        messageBox.setMessageText(binding.root.context.getString(R.string.basket_message))
    }

    companion object {
        fun create(parent: ViewGroup): BasketMessageViewHolder {
            val binding = MessageBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BasketMessageViewHolder(binding)
        }
    }
}
