/*
 * Shows one message box whose text is string resource h, filled with the current bulk order value
 * and then the minimum bulk order value, both rounded in the item's currency. The holder has no
 * listeners or state, and each bind only replaces the message text.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.basket.databinding.MessageBoxBinding
import app.basket.items.BulkThresholdInfoItem
import base.BindingViewHolder
import com.velnerix.bbm.app.utils.CurrencyFormatter.formatWithRounding
import com.velnerix.bbm.basket.R

class BulkThresholdViewHolder(
    binding: MessageBoxBinding
) : BindingViewHolder<MessageBoxBinding>(binding) {

    /**
     * Placeholder order follows the argument order: a current value of 80 and a minimum of 100
     * fill the first and second placeholders.
     */
    fun bindBulkThreshold(bulkThresholdInfoItem: BulkThresholdInfoItem) {
        binding.messageBox.setMessageText(
            binding.root.context.getString(
                R.string.h,
                formatWithRounding(
                    bulkThresholdInfoItem.currencyCode,
                    bulkThresholdInfoItem.currentBulkOrderValue
                ),
                formatWithRounding(
                    bulkThresholdInfoItem.currencyCode,
                    bulkThresholdInfoItem.minimumBulkOrderValue
                )
            )
        )
    }

    companion object {
        fun create(parent: ViewGroup): BulkThresholdViewHolder {
            return BulkThresholdViewHolder(
                MessageBoxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
