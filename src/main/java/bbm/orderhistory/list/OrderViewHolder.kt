/*
 * Fills one order card from an OrderSummary and routes its clicks. bind sets the number, colour,
 * date, amount and status, decides which of the pay button, title and invoices header are visible,
 * and installs the click listeners. A tap on the card or on the pay button ends in
 * callback.onItemClick with the same summary; the invoices header goes to invoicesCallback. Each
 * click runs between ClickTracer.onClickEnter and onClickExit.
 */
package bbm.orderhistory.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.config2.AccountSettings as AppConfig
import app.databinding.OrderCardBinding
import base.BindingViewHolder
import app.orderhistory.InvoiceDownloadGate as InvoicesFeatureResolver
import bbm.orderhistory.R
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.extension.setVisibleIf
import connection.ClickTracer
import java.text.SimpleDateFormat
import java.util.Locale

class OrderViewHolder(
    binding: OrderCardBinding,
    private val appConfig: AppConfig,
    private val callback: OrderHistoryAdapter.OrderHistoryCallback,
    private val invoicesCallback: OrderHistoryAdapter.InvoicesCallback,
    private val invoicesFeatureResolver: InvoicesFeatureResolver
) : BindingViewHolder<OrderCardBinding>(binding) {

    /**
     * One formatter per holder, fixed to the default locale when the holder is created: day, short
     * month name, four-digit year.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    private fun onOrderClick(orderSummary: OrderSummary) {
        callback.onItemClick(orderSummary)
    }

    /**
     * Same outcome as a card tap. The pay button differs only in which view is passed to
     * ClickTracer.
     */
    private fun onViewOrderAndPayClick(orderSummary: OrderSummary) {
        callback.onItemClick(orderSummary)
    }

    /**
     * finally runs onClickExit even if the callback throws, so every onClickEnter is paired with
     * an exit. The two traced methods below follow the same pattern.
     */
    private fun onItemClickTraced(summary: OrderSummary, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onOrderClick(summary)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onInvoicesClickTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onInvoicesClick()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onPayClickTraced(summary: OrderSummary, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onViewOrderAndPayClick(summary)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Called only while invoice download is available. The listener is always attached, but a
     * disabled root gets no clicks, so invoices can be requested only once all invoices for the
     * order exist. The icon and text are dimmed to match.
     */
    private fun bindInvoiceButtons(summary: OrderSummary) {
        binding.header.imageView.isEnabled = summary.allInvoicesCreated
        binding.header.textView.isEnabled = summary.allInvoicesCreated
        binding.header.root.setOnClickListener { view -> onInvoicesClickTraced(view) }
        binding.header.root.isEnabled = summary.allInvoicesCreated
    }

    private fun onInvoicesClick() {
        invoicesCallback.onInvoicesRequested()
    }

    fun bind(orderHistoryItem: OrderHistoryItem) {
        val summary = orderHistoryItem.orderSummary
        binding.priceText.text =
            binding.priceText.context.getString(R.string.order_history_order_number, summary.orderNumber)
        binding.priceText.setTextColor(
            ContextCompat.getColor(
                binding.priceText.context,
                when (summary.orderStatus) {
                    // Canceled orders get their own number colour; every other status, including
                    // null-free defaults, uses order_number_default.
                    OrderStatus.CANCELED -> R.color.order_number_canceled
                    else -> R.color.order_number_default
                }
            )
        )
        binding.dateText.text = dateFormat.format(summary.submittedDate)
        binding.statusView.orderType = summary.orderType
        binding.statusView.orderStatus = summary.orderStatus
        binding.statusText.text =
            CurrencyFormatter.format2(summary.currencyCode, summary.orderAmount)
        val button = binding.actionButton
        // The pay button needs both the discount setting and a payment still required on this
        // order.
        button.setVisibleIf(appConfig.hasDiscount() && summary.paymentRequired)

        binding.titleText.visibility = if (!appConfig.isSelected) View.GONE else View.VISIBLE

        // The listeners capture this bind's summary. Setting them again on every bind stops a
        // recycled holder from reporting the order it showed before.
        itemView.setOnClickListener { view -> onItemClickTraced(summary, view) }
        button.setOnClickListener { view -> onPayClickTraced(summary, view) }

        // Visibility is set in both directions on every bind, so a recycled card never keeps an
        // old header state. The enabled states are refreshed only while the feature is on.
        binding.header.root.setVisibleIf(invoicesFeatureResolver.isDownloadInvoiceAvailable())

        if (invoicesFeatureResolver.isDownloadInvoiceAvailable()) bindInvoiceButtons(summary)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callback: OrderHistoryAdapter.OrderHistoryCallback,
            appConfig: AppConfig,
            invoicesCallback: OrderHistoryAdapter.InvoicesCallback,
            invoicesFeatureResolver: InvoicesFeatureResolver
        ): OrderViewHolder =
            OrderViewHolder(
                OrderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                appConfig,
                callback,
                invoicesCallback,
                invoicesFeatureResolver
            )
    }
}
