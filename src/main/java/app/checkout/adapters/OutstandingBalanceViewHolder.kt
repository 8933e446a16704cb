/*
 * Binds an outstanding-balance row: a string-resource title and a rounded currency amount as the
 * subtitle. The companion create inflates the row layout with attachToParent false, applies the
 * theme's text appearance to the title, and wraps the binding. bindOutstandingBalance is then
 * called for each item and only sets text, so it can run again on the same holder.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RelativeItemBinding
import app.order.items.OutStandingBalanceItem
import com.velnerix.bbm.app.utils.CurrencyFormatter
import theme.AppTheme
import base.BindingViewHolder

internal class OutstandingBalanceViewHolder(binding: RelativeItemBinding) :
    BindingViewHolder<RelativeItemBinding>(binding) {

    fun bindOutstandingBalance(outStandingBalanceItem: OutStandingBalanceItem) {
        with(binding) {
            titleText.setText(
                root.context.getString(
                    outStandingBalanceItem.text
                )
            )
            subtitleText.setText(
                CurrencyFormatter.formatWithRounding(
                    outStandingBalanceItem.totalValue.currencyCode,
                    outStandingBalanceItem.totalValue.amount
                )
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup): OutstandingBalanceViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = RelativeItemBinding.inflate(layoutInflater, parent, false)
            // This is set once at creation rather than in bind, so the appearance stays on the
            // view across every rebind.
            binding.titleText.setTextAppearance(binding.root.context, AppTheme.textAppearance)
            return OutstandingBalanceViewHolder(binding)
        }
    }
}
