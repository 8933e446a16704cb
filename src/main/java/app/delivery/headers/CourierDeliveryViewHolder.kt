/*
 * Binds a courier-delivery row. The base bindDeliveryItem first fills the header, icon and section
 * visibility. The details text is then replaced with a courier label, joined by a space to the
 * courier code passed through formatDotDate, and the status style is reapplied. Rows are built by
 * Factory2.create, which inflates the nested item layout.
 */
package app.delivery.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.NestedItemBinding
import app.orderhistory.model.CourierDeliveryItem
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.DateFormatter2

class CourierDeliveryViewHolder(
        private val localizedDateFormatter: DateFormatter2,
        binding: NestedItemBinding,
        processingEnabled: Boolean
) : DeliveryItemViewHolder(binding, localizedDateFormatter, processingEnabled) {

    override fun getHeaderText(): String =
            binding.root.context.getString(R.string.BB_ORDERHISTORY_DELIVERIES_PROGRAMMED_COURIER_DELIVERIES)

    fun bind(courierDeliveryHeaderItem: CourierDeliveryItem) {
        with(binding) {
            bindDeliveryItem(courierDeliveryHeaderItem)
            detailsTextView.apply {
                // This overwrites whatever bindDeliveryItem put in the details view. It is written
                // even when that view was hidden because the item is not returnable, since
                // visibility stays as the base set it.
                text = arrayOf(
                        context.getString(R.string.BB_ORDERHISTORY_ITEM_COURIER_DELIVERY),
                        localizedDateFormatter.formatDotDate(courierDeliveryHeaderItem.courierCode)
                ).joinToString(" ")
                // Runs after the assignment so that a highlighted processing item or a complete
                // item can replace the joined label, and the status colour is applied to it.
                applyStatusStyle(courierDeliveryHeaderItem)
            }
        }
    }

    companion object Factory2 {
        fun create(parent: ViewGroup,
                   localizedDateFormatter: DateFormatter2,
                   processingEnabled: Boolean
        ): CourierDeliveryViewHolder {
            // attachToRoot is false, so the parent only supplies layout params and attaching the
            // row is left to the caller's container.
            val binding = NestedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CourierDeliveryViewHolder(localizedDateFormatter, binding, processingEnabled)
        }
    }
}
