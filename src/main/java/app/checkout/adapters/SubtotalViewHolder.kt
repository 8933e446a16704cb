/*
 * Shows the subtotal row by writing the subtotal into valueText, formatted with rounding in the
 * item's currency code; bind touches no other view in the row. create inflates the detail layout
 * with attachToParent false and wraps the binding in the holder.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DetailTextBinding
import app.order.items.SubTotalPriceItem
import com.velnerix.bbm.app.utils.CurrencyFormatter
import base.BindingViewHolder

class SubtotalViewHolder internal constructor(binding: DetailTextBinding) :
    BindingViewHolder<DetailTextBinding>(binding) {
    fun bindSubtotal(subtotalPriceItem: SubTotalPriceItem) {
        binding.valueText.setText(
            CurrencyFormatter.formatWithRounding(
                subtotalPriceItem.currencyCode,
                subtotalPriceItem.subTotalPrice
            )
        )
    }

    companion object {
        fun create(parent: ViewGroup): SubtotalViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DetailTextBinding.inflate(layoutInflater, parent, false)
            return SubtotalViewHolder(binding)
        }
    }
}
