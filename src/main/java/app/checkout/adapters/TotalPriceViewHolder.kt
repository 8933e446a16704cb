/*
 * Shows the total-price or refund row: priceText gets the string resource, quantityText gets the
 * rounded currency total, and nameText's visibility follows the AccountSettings passed in. create
 * hands the settings object to the holder, and it is read again on every bind. A change to
 * isSelected therefore shows only when a row is next bound, not in rows already on screen.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config2.AccountSettings
import app.databinding.TripleTextBinding
import app.order.items.TotalPriceOrRefundItem
import com.velnerix.bbm.app.utils.CurrencyFormatter
import base.BindingViewHolder

class TotalPriceViewHolder internal constructor(
    binding: TripleTextBinding,
    private val appConfig: AccountSettings
) : BindingViewHolder<TripleTextBinding>(binding) {

    fun bindTotalPrice(totalPriceItem: TotalPriceOrRefundItem) {
        with(binding) {
            priceText.setText(root.context.getString(totalPriceItem.totalPriceOrRefund))
            quantityText.setText(
                CurrencyFormatter.formatWithRounding(
                    totalPriceItem.currencyCode,
                    totalPriceItem.totalPrice
                )
            )

            nameText.visibility = if (appConfig.isSelected) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup, appConfig: AccountSettings): TotalPriceViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = TripleTextBinding.inflate(layoutInflater, parent, false)
            return TotalPriceViewHolder(binding, appConfig)
        }
    }
}
