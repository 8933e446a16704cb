/*
 * Binds a fulfilment-centre delivery row. The base bindDeliveryItem first sets the header, icon
 * and section visibility. The details text is then replaced with a fulfilment-centre label, joined
 * by a space to the centre code passed through formatDotDate, and the status style is reapplied so
 * status overrides and colour win. Rows are built by Factory2.create from the nested item layout.
 */
package app.delivery.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.NestedItemBinding
import app.orderhistory.model.FulfilmentCentreDeliveryItem
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.DateFormatter2

class FulfilmentCenterViewHolder(
        private val localizedDateFormatter: DateFormatter2,
        binding: NestedItemBinding,
        processingEnabled: Boolean
) : DeliveryItemViewHolder(binding, localizedDateFormatter, processingEnabled) {

    override fun getHeaderText(): String =
            binding.root.context.getString(R.string.BB_ORDERHISTORY_FULFILMENT_CENTRE_DELIVERIES)

    fun bind(fulfilmentCenterDeliveryHeaderItem: FulfilmentCentreDeliveryItem) {
        with(binding) {
            bindDeliveryItem(fulfilmentCenterDeliveryHeaderItem)
            detailsTextView.apply {
                // This replaces the base details text and is written even if the returnable flag
                // hid the view, since visibility is left as bindDeliveryItem set it.
                text = arrayOf(
                        context.getString(R.string.BB_ORDERHISTORY_ITEM_FULFILMENT_CENTRE),
                        localizedDateFormatter.formatDotDate(fulfilmentCenterDeliveryHeaderItem.fulfilmentCentreCode)
                ).joinToString(" ")
                // Must follow the assignment so that a processing or complete status can override
                // the joined label, and so the colour is applied.
                applyStatusStyle(fulfilmentCenterDeliveryHeaderItem)
            }
        }
    }

    companion object Factory2 {
        fun create(parent: ViewGroup,
                   localizedDateFormatter: DateFormatter2,
                   processingEnabled: Boolean
        ): FulfilmentCenterViewHolder {
            val binding = NestedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FulfilmentCenterViewHolder(localizedDateFormatter, binding, processingEnabled)
        }
    }
}
