/*
 * Row holder for store deliveries. It supplies only the header label and relies on the base
 * bindDeliveryItem for all binding. Because processingEnabled keeps its default false, the
 * processing label is never shown. Factory2.create inflates the row with attachToRoot false.
 */
package app.delivery.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.NestedItemBinding
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.DateFormatter2

class StoreDeliveryViewHolder(
        binding: NestedItemBinding,
        localizedDateFormatter: DateFormatter2
) : DeliveryItemViewHolder(binding, localizedDateFormatter) {

    override fun getHeaderText(): String = binding.root.context.getString(R.string.BB_ORDERHISTORY_STORE_DELIVERY)

    companion object Factory2 {
        fun create(
                parent: ViewGroup,
                localizedDateFormatter: DateFormatter2
        ): StoreDeliveryViewHolder {
            val binding = NestedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StoreDeliveryViewHolder(binding, localizedDateFormatter)
        }
    }
}
