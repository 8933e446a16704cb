/*
 * Shows a seller group header made of a seller-type label and an item count. bindSeller picks the
 * label from the item's SellerType and builds the count line with getSellerCountText. Both strings
 * come from the resources of the root view's context.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import com.velnerix.bbm.basket.R
import app.basket.databinding.ConstraintBinding
import app.basket.items.SellerHeaderItem
import app.basket.items.SellerType

class SellerViewHolder(binding: ConstraintBinding) : BindingViewHolder<ConstraintBinding>(binding) {

    /**
     * Chooses between the singular and plural resources: a count of 1 uses the one form, while 0,
     * 2 or any other value, negatives included, uses the other form. In both cases the count is
     * passed as a string format argument.
     */
    private fun getSellerCountText(count: Int): String {
        val context = binding.root.context
        return if (count == 1) {
            context.getString(R.string.seller_item_count_one, count.toString())
        } else {
            context.getString(R.string.seller_item_count_other, count.toString())
        }
    }

    fun bindSeller(sellerItem: SellerHeaderItem) {
        binding.firstText.setText(
            when (sellerItem.sellerType) {
                SellerType.NON_MARKETPLACE_SELLER -> binding.root.context.resources.getString(R.string.non_marketplace_seller)
                SellerType.MARKETPLACE_SELLER -> binding.root.context.resources.getString(R.string.marketplace_seller)
            }
        )
        binding.secondText.setText(getSellerCountText(sellerItem.count))
    }

    companion object {
        fun create(parent: ViewGroup): SellerViewHolder {
            val binding = ConstraintBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SellerViewHolder(binding)
        }
    }
}
