/*
 * Shows the order history header as a message box carrying a linked invoice warning. bind reads
 * only hasPendingInvoices from the header item. Clicks on the link go to the UrlClickListener
 * given to create, which inflates the binding without attaching it to the parent.
 */
package bbm.orderhistory.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.MessageBoxBinding
import base.BindingViewHolder
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.setVisibleIf

class OrderHistoryHeaderViewHolder(
    binding: MessageBoxBinding,
    private val callback: UrlClickListener
) : BindingViewHolder<MessageBoxBinding>(binding) {


    /**
     * The message and its link are set on every bind, even while the box is hidden. A box made
     * visible on a later bind therefore already has its text, and a recycled holder is hidden
     * again when the flag is false.
     */
    private fun updateWarning(show: Boolean) {
        binding.messageBox.setVisibleIf(show)
        binding.messageBox.setMessageLink(
            R.string.order_history_invoices_warning,
            LinkTransformationMethod(callback),
            null,
            binding.messageBox.context.getString(R.string.order_history_invoices_warning_link)
        )
    }

    fun bind(orderHistoryHeaderItem: OrderHistoryHeaderItem) {
        updateWarning(show = orderHistoryHeaderItem.hasPendingInvoices)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callback: UrlClickListener
        ): OrderHistoryHeaderViewHolder =
            OrderHistoryHeaderViewHolder(
                MessageBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback
            )
    }
}
