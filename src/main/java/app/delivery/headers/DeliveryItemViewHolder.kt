/*
 * Shared binding for the delivery header rows in order history. bindDeliveryItem drives one pass:
 * it shows or hides three parts of the nested row on the item's cancellable, returnable and
 * trackable flags, fills only the visible ones, and finishes the details text with
 * applyStatusStyle. That step may replace the text by status and always colours it. Subclasses
 * supply the header label through getHeaderText, and the private extension properties map the
 * generic binding views to these roles.
 */
package app.delivery.headers

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.checkout.adapters.applyStatusIcon
import app.checkout.adapters.applyStatusTextColor
import app.databinding.NestedItemBinding
import app.orderhistory.model.MarketplaceDeliveryItem
import app.orderhistory.model.OrderItemBase
import bbm.orderhistory.R
import com.velnerix.bbm.app.domain.model.LeadTime
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.utils.DateFormatter2
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isVisible
import com.velnerix.bbm.extension.setVisibleIf
import base.BindingViewHolder

abstract class DeliveryItemViewHolder(
        binding: NestedItemBinding,
        private val localizedDateFormatter: DateFormatter2,
        private val processingEnabled: Boolean = false
) : BindingViewHolder<NestedItemBinding>(binding) {

    abstract fun getHeaderText(): String

    private val NestedItemBinding.fulfilmentHeaderContainer: LinearLayout
        get() = body.detailsLayout

    private val NestedItemBinding.deliveryAddressContainer: LinearLayout
        get() = header.container

    private val NestedItemBinding.fulfilmentTextView: TextView
        get() = body.titleText

    private val NestedItemBinding.statusImageView: ImageView
        get() = body.thumbnail

    protected val NestedItemBinding.detailsTextView: TextView
        get() = body.valueText

    private val NestedItemBinding.deliveryAddressText: TextView
        get() = header.subtitle

    /**
     * productName wins over reference, so an item with both shows the delivery date built from
     * formatDayMonth(productName). With neither, the result is null and the view shows no text
     * unless applyStatusStyle fills it.
     */
    private fun TextView.formatDetails(productName: String?, reference: String?): String? = when {
        isNotNull(productName) -> resources.getString(R.string.BB_ITEM_DELIVERY_DATE, localizedDateFormatter.formatDayMonth(productName))
        isNotNull(reference) -> resources.getString(R.string.BB_ITEM_CUSTOMER_REF, reference)
        else -> null
    }

    private fun TextView.getDefaultText(): String = resources.getString(R.string.BB_ITEM_NO_LEAD_TIME)

    /**
     * Equal dates, or exactly one present, give the single-date string. For example, min A with
     * max null prints A through minDate ?: maxDate, while min A with max B gives the range string.
     */
    private fun TextView.formatDateRange(minDate: String?, maxDate: String?): String = if (minDate == maxDate || hasOneNullValue(minDate, maxDate)) {
        resources.getString(R.string.BB_ITEM_SINGLE_DATE,minDate ?: maxDate)
    } else {
        resources.getString(R.string.BB_ITEM_DATE_RANGE,minDate, maxDate)
    }

    /**
     * True when exactly one argument is null, that is, when the two differ in nullness.
     */
    private fun hasOneNullValue(minDate: String?, maxDate: String?): Boolean {
        return (minDate != null && maxDate == null) || (minDate == null && maxDate != null)
    }

    /**
     * A missing lead time or date falls back to the no-lead-time text, and so do two null
     * formatted ends. As a result, formatDateRange is only reached here with at least one value.
     */
    private fun TextView.formatLeadTime(leadTime: LeadTime?): String {
        val date = leadTime?.date ?: return getDefaultText()
        val minDate = localizedDateFormatter.formatWeekdayDate(date.minDate)
        val maxDate = localizedDateFormatter.formatWeekdayDate(date.maxDate)
        val leadTimeText = when {
            minDate == null && maxDate == null -> getDefaultText()
            else ->  formatDateRange(minDate, maxDate)
        }
        return leadTimeText
    }

    /**
     * Marketplace items show their lead time and all other items use formatDetails.
     * applyStatusStyle runs last and may overwrite either.
     */
    private fun TextView.bindDetailsText(deliveryItem: OrderItemBase) {
        text = if (deliveryItem is MarketplaceDeliveryItem) {
            formatLeadTime(deliveryItem.leadTime)
        } else {
            formatDetails(deliveryItem.productName, deliveryItem.reference)
        }
        applyStatusStyle(deliveryItem)
    }

    @SuppressLint("SetTextI18n")
    private fun TextView.bindFulfilmentText(quantity: Int) {
        // Header label plus quantity in parentheses, so label L with quantity 3 becomes "L (3)".
        val fulfilment = getHeaderText()
        text = "$fulfilment ($quantity)"
    }

    /**
     * Every section's visibility is reset on each bind, so a reused row takes its flags from the
     * new item. Content is written only into visible sections, so hidden ones keep their earlier
     * text. The header text and status icon are bound every time.
     */
    fun bindDeliveryItem(deliveryItem: OrderItemBase) {
        with(binding) {
            fulfilmentHeaderContainer.setVisibleIf(deliveryItem.cancellable)
            fulfilmentTextView.bindFulfilmentText(deliveryItem.quantity)
            statusImageView.applyStatusIcon(deliveryItem.orderStatus)
            detailsTextView.apply {
                setVisibleIf(deliveryItem.returnable)
                if (isVisible()) {
                    bindDetailsText(deliveryItem)
                }
            }
            deliveryAddressContainer.apply {
                setVisibleIf(deliveryItem.trackable)
                if (isVisible()) {
                    deliveryAddressText.text = deliveryItem.productCode
                }
            }
        }
    }

    /**
     * The overrides are checked in order. The processing label needs processingEnabled,
     * highlighted and PROCESSING together; otherwise COMPLETE shows a completed date formatted
     * from productName; any other case keeps the current text. The status colour is applied in
     * every case.
     */
    protected fun TextView.applyStatusStyle(deliveryItem: OrderItemBase) = with(deliveryItem) {
        text = when {
            processingEnabled && highlighted && orderStatus == OrderStatus.PROCESSING ->
                context.getString(R.string.BB_ORDERHISTORY_ITEM_PROCESSING)
            deliveryItem.orderStatus == OrderStatus.COMPLETE ->
                context.getString(R.string.BB_ITEM_COMPLETED_DATE, localizedDateFormatter.formatShortDate(deliveryItem.productName))
            else -> text
        }
        applyStatusTextColor(orderStatus, context)
    }
}
