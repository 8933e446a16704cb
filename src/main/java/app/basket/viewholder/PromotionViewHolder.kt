/*
 * Shows one applied promotion as a row with its description, its saving as a negative amount and
 * an optional icon. A removable promotion gets a visible icon. Tapping that icon passes the
 * promotion's user code and type to the basket list listener.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BindingViewHolder
import com.velnerix.bbm.app.domain.model.basket.PromotionItem
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.basket.view.list.BasketListAdapter
import app.basket.databinding.ImageRowBinding

class PromotionViewHolder(private val callback: BasketListAdapter.BasketListListener, binding: ImageRowBinding) :
    BindingViewHolder<ImageRowBinding>(binding) {

    fun bindPromotion(promotionItem: PromotionItem) {
        binding.titleText.setText(promotionItem.description)
        // The saving is negated before formatting, so a saving of 5 reaches the formatter as -5,
        // together with the item's currency code.
        binding.valueText.setText(CurrencyFormatter.format2(promotionItem.currencyCode, promotionItem.saving * -1))

        val icon = binding.iconImage
        if (promotionItem.isRemovable) {
            icon.setVisibility(View.VISIBLE)
            // The listener is attached on every bind, so it always refers to the promotion most
            // recently bound to this holder.
            icon.setOnClickListener { view ->
                callback.showPromotion(promotionItem.userPromoCode, promotionItem.promotionType)
            }
        } else {
            // Hiding the icon keeps a reused holder from still showing the icon left by an earlier
            // removable promotion; any old click listener stays attached but cannot be reached
            // while the icon is gone.
            icon.setVisibility(View.GONE)
        }
    }

    companion object {
        fun create(parent: ViewGroup, callback: BasketListAdapter.BasketListListener): PromotionViewHolder {
            val binding = ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionViewHolder(callback, binding)
        }
    }
}
