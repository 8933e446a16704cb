/*
 * Row holder for estimated deliveries. It only supplies the header label and relies on the base
 * bindDeliveryItem for all binding. Since it passes no processingEnabled, the default false means
 * the processing label never appears. Factory2.create inflates the row without attaching it to the
 * parent.
 */
package app.delivery.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.NestedItemBinding
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.DateFormatter2

class EstimatedDeliveryViewHolder(
        binding: NestedItemBinding,
        localizedDateFormatter: DateFormatter2
) : DeliveryItemViewHolder(binding, localizedDateFormatter) {

    override fun getHeaderText(): String =
            binding.root.context.getString(R.string.BB_ORDERHISTORY_ESTIMATED_DELIVERY)

    companion object Factory2 {
        fun create(
                parent: ViewGroup,
                localizedDateFormatter: DateFormatter2
        ): EstimatedDeliveryViewHolder {
            val binding = NestedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EstimatedDeliveryViewHolder(binding, localizedDateFormatter)
        }
    }
}
