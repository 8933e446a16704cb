/*
 * Provides a row that shows the ending of a loyalty membership number; the factory inflates the
 * label layout, and bindItem copies the item's value into the label on each bind.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import app.basket.databinding.LinearLabelBinding
import app.basket.items.LoyaltyCardItem

class LoyaltyCardViewHolder(binding: LinearLabelBinding) : BindingViewHolder<LinearLabelBinding>(binding) {

    fun bindItem(loyaltyCardItem: LoyaltyCardItem) {
        // The value goes to setText exactly as the item holds it; this holder applies no masking
        // or formatting.
        binding.labelText.setText(loyaltyCardItem.membershipNumberEnding)
    }

    companion object {
        fun create(parent: ViewGroup): LoyaltyCardViewHolder {
            val binding = LinearLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoyaltyCardViewHolder(binding)
        }
    }
}
