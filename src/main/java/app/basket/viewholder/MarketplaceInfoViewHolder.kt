/*
 * Shows a marketplace notice in a message box whose text, icon and background all depend on the
 * bound item. bindItem resolves the three through helper functions: the text from the whole item,
 * and the icon and background from its marketplace type alone. All three are set on every bind, so
 * a reused holder never keeps the previous item's look.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import app.basket.databinding.MessageBoxBinding
import app.basket.items.MarketplaceInfoItem

class MarketplaceInfoViewHolder(binding: MessageBoxBinding) : BindingViewHolder<MessageBoxBinding>(binding) {

  fun bindItem(marketplaceInfoItem: MarketplaceInfoItem) {
    val marketplaceType = marketplaceInfoItem.marketplaceType
    val messageBox = binding.messageBox
    // The text helper yields a resource id, which is turned into a string through the message
    // box's own context.
    messageBox.setMessageText(messageBox.context.getString(marketplaceInfoMessageResource(marketplaceInfoItem)))
    messageBox.setMessageIcon(marketplaceInfoIconResource(marketplaceType))
    messageBox.setMessageBackground(marketplaceInfoBackgroundResource(marketplaceType))
  }

  companion object {
    fun create(parent: ViewGroup): MarketplaceInfoViewHolder {
      val binding = MessageBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return MarketplaceInfoViewHolder(binding)
    }
  }
}
