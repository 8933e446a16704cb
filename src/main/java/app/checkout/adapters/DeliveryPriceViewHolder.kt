/*
 * Shows a delivery cost or refund row: a label from the string resource id held on the item, and
 * an amount formatted in the item's currency.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TwoTextBinding
import com.velnerix.bbm.app.utils.CurrencyFormatter
import viewholder.BindingViewHolder
import app.order.items.DeliveryCostOrRefundItem

class DeliveryPriceViewHolder(binding: TwoTextBinding) : BindingViewHolder(binding) {
    fun bind(deliveryPriceItem: DeliveryCostOrRefundItem) {
        val deliveryPriceBinding = binding as TwoTextBinding

        deliveryPriceBinding.subtitle.text = deliveryPriceBinding.root.context.getString(
            deliveryPriceItem.deliveryCostOrRefund
        )

        // Receives the currency code and the raw delivery cost; the formatting and any rounding
        // are done by CurrencyFormatter.
        deliveryPriceBinding.title.text = CurrencyFormatter.formatWithRounding(
            deliveryPriceItem.currencyCode,
            deliveryPriceItem.deliveryCost
        )
    }

    companion object {
        fun create(parent: ViewGroup): DeliveryPriceViewHolder {
            return DeliveryPriceViewHolder(
                TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
