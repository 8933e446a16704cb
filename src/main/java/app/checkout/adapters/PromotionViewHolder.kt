/*
 * Shows one promotion row, with the promotion name as the label and its value as a rounded
 * currency string. create inflates the summary layout with attachToParent false and wraps it.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SummaryTextBinding
import app.order.items.PromotionItem
import com.velnerix.bbm.app.utils.CurrencyFormatter
import base.BindingViewHolder

class PromotionViewHolder internal constructor(binding: SummaryTextBinding) :
    BindingViewHolder<SummaryTextBinding>(binding) {

    fun bindPromotion(promotionItem: PromotionItem) {
        with(binding) {
            labelText.setText(promotionItem.promotionName)
            // The value is negated before formatting, so a promotionValue of 5 reaches the
            // formatter as -5.
            valueText.setText(
                CurrencyFormatter.formatWithRounding(
                    promotionItem.currencyCode,
                    -promotionItem.promotionValue
                )
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup): PromotionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = SummaryTextBinding.inflate(layoutInflater, parent, false)
            return PromotionViewHolder(binding)
        }
    }
}
