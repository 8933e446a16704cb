/*
 * Shows a pay-on-delivery row: the subtitle gets the item's label resource and the title gets the
 * amount text from formatPayOnDeliveryAmount. create inflates the two-text layout with
 * attachToParent false and wraps it.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TwoTextRowBinding
import app.order.items.PayOnDeliveryItem
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.CurrencyFormatter
import base.BindingViewHolder

class PayOnDeliveryViewHolder(binding: TwoTextRowBinding) :
    BindingViewHolder<TwoTextRowBinding>(binding) {

    private fun formatPayOnDeliveryAmount(item: PayOnDeliveryItem): String {
        // The zeroAmount flag, not the amount value, selects the fixed resource text. With the
        // flag false, even an amount of 0 goes through the currency formatter.
        return if (item.zeroAmount) {
            getResourceString(R.string.pay_on_delivery_zero_amount)
        } else {
            CurrencyFormatter.formatWithRounding(item.currencyCode, item.amount)
        }
    }

    private fun getResourceString(resId: Int): String {
        return itemView.resources.getString(resId)
    }

    fun bindPayOnDelivery(payOnDeliveryItem: PayOnDeliveryItem) {
        with(binding) {
            subtitle.setText(getResourceString(payOnDeliveryItem.labelId))
            title.setText(formatPayOnDeliveryAmount(payOnDeliveryItem))
        }
    }

    companion object {
        fun create(parent: ViewGroup): PayOnDeliveryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = TwoTextRowBinding.inflate(layoutInflater, parent, false)
            return PayOnDeliveryViewHolder(binding)
        }
    }
}
