/*
 * Shows an amount to be paid: the title is a string resource named by the item, and the subtitle
 * is the item's total value formatted in its own currency.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RelativeItemBinding
import com.velnerix.bbm.app.utils.CurrencyFormatter
import viewholder.BindingViewHolder
import app.order.items.DepositPayItem

class DepositPayViewHolder(binding: RelativeItemBinding) : BindingViewHolder(binding) {
    fun bind(depositPayItem: DepositPayItem) {
        val toBePaidNowBinding = binding as RelativeItemBinding
        toBePaidNowBinding.titleText.text = toBePaidNowBinding.root.context.getString(depositPayItem.text)
        // The currency code and the amount both come from the same totalValue, so the amount
        // always shows in the currency it carries.
        toBePaidNowBinding.subtitleText.text = CurrencyFormatter.formatWithRounding(
            depositPayItem.totalValue.currencyCode,
            depositPayItem.totalValue.amount
        )
    }

    companion object {
        fun create(parent: ViewGroup): DepositPayViewHolder {
            return DepositPayViewHolder(
                RelativeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
