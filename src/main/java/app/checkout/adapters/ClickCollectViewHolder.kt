/*
 * Fills a click-and-collect header row with a quantity label, a status icon and, when the item
 * allows it, a store-and-date line whose wording depends on the order status. The date formatter
 * and the ready-prompt switch arrive through create and stay fixed for the life of the holder.
 * Everything else is read from the ClickCollectHeaderItem on each bind.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ThumbnailItemBinding
import bbm.orderhistory.R
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.utils.DateFormatter2 as DateFormatter
import com.velnerix.bbm.extension.setVisibleIf
import viewholder.BindingViewHolder
import app.order.items.ClickCollectHeaderItem

class ClickCollectViewHolder internal constructor(
    binding: ThumbnailItemBinding,
    private val localizedDateFormatter: DateFormatter,
    private val readyPromptEnabled: Boolean
) : BindingViewHolder(binding) {

    fun bind(clickCollectItem: ClickCollectHeaderItem) {
        val clickCollectBinding = binding as ThumbnailItemBinding
        val layout = clickCollectBinding.detailsLayout

        layout.setVisibleIf(clickCollectItem.headerVisible)

        // The quantity goes in brackets after string H, so a quantity of 3 gives that text
        // followed by " (3)".
        clickCollectBinding.valueText.text = clickCollectBinding.root.context.getString(R.string.H)+
                " (${clickCollectItem.itemQuantity})"

        val thumbnail = clickCollectBinding.thumbnail
        thumbnail.applyStatusIcon(clickCollectItem.orderStatus)

        // When dateVisible is false, the text is only hidden; it is not cleared or recoloured.
        clickCollectBinding.titleText.setVisibleIf(clickCollectItem.dateVisible)
        if (clickCollectItem.dateVisible) {
            val dateTextView = clickCollectBinding.titleText

            dateTextView.text = if (clickCollectItem.orderStatus == OrderStatus.COMPLETE) {
                dateTextView.context.getString(
                    R.string.J,
                    clickCollectItem.storeName,
                    localizedDateFormatter.formatDayMonth(clickCollectItem.collectDate),
                    localizedDateFormatter.formatConfiguredDate(clickCollectItem.collectDate)
                )
            } else if (readyPromptEnabled &&
                clickCollectItem.isAwaitingPayment &&
                clickCollectItem.orderStatus == OrderStatus.PROCESSING
            ) {
                dateTextView.context.getString(R.string.I, clickCollectItem.storeName)
            } else {
                dateTextView.context.getString(
                    R.string.K,
                    clickCollectItem.storeName,
                    localizedDateFormatter.formatRegionalDate(clickCollectItem.collectDate)
                )
            }
            // The colour is set on every visible bind, so a recycled row does not keep the
            // completed colour.
            dateTextView.applyStatusTextColor(clickCollectItem.orderStatus, dateTextView.context)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            localizedDateFormatter: DateFormatter,
            readyPromptEnabled: Boolean
        ): ClickCollectViewHolder {
            return ClickCollectViewHolder(
                ThumbnailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                localizedDateFormatter,
                readyPromptEnabled
            )
        }
    }
}
