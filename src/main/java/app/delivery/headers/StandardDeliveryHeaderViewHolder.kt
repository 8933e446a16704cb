/*
 * A standard-delivery header that changes only the header text resource of DeliveryItemViewHolder.
 * Unlike the locker and transport holders, it passes no useLocalizedDates flag and has no bind
 * method of its own.
 */
package app.delivery.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.NestedItemBinding
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.DateFormatter2

class StandardDeliveryHeaderViewHolder(
    binding: NestedItemBinding, localizedDateFormatter: DateFormatter2
) : DeliveryItemViewHolder(binding, localizedDateFormatter) {
    override fun getHeaderText(): String =
        binding.root.context.getString(R.string.c0)

    companion object {
        fun create(
            parent: ViewGroup,
            localizedDateFormatter: DateFormatter2
        ): StandardDeliveryHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot false uses parent only for layout parameters and leaves adding the view
            // to the caller.
            val binding = NestedItemBinding.inflate(inflater, parent, false)
            return StandardDeliveryHeaderViewHolder(binding, localizedDateFormatter)
        }
    }
}
