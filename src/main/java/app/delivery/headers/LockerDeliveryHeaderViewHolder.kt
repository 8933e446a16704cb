/*
 * Binds a locker delivery header. The shared DeliveryItemViewHolder binding runs first. Then the
 * title is replaced by locker details when they exist, the details line joins a resource label
 * with the formatted lockerNumber, and the subtitle comes from a resource. Instances are built by
 * create.
 */
package app.delivery.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.NestedItemBinding
import app.orderhistory.model.LockerDeliveryItem
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.DateFormatter2

class LockerDeliveryHeaderViewHolder(
    private val localizedDateFormatter: DateFormatter2,
    binding: NestedItemBinding,
    useLocalizedDates: Boolean
) : DeliveryItemViewHolder(binding, localizedDateFormatter, useLocalizedDates) {

    override fun getHeaderText(): String =
        binding.root.context.getString(R.string.j)

    fun bindLockerDeliveryHeader(lockerDeliveryHeaderItem: LockerDeliveryItem) = binding.run {
        // Runs before the title, details and subtitle are set here, so this method's assignments
        // to those views come last.
        super.bindDeliveryItem(lockerDeliveryHeaderItem)

        // If buildLockerDetails returns null, the title keeps whatever it already shows.
        lockerDeliveryHeaderItem.buildLockerDetails()?.let {
            header.title.text = it
        }

        detailsTextView.run {
            // The label and the formatted lockerNumber are joined by a single space.
            text = arrayOf(
                context.getString(R.string.l),
                localizedDateFormatter.formatDotDate(lockerDeliveryHeaderItem.lockerNumber)
            ).joinToString(" ")
            applyStatusStyle(lockerDeliveryHeaderItem)
        }
        header.subtitle.text = itemView.context.getString(R.string.m)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            localizedDateFormatter: DateFormatter2,
            useLocalizedDates: Boolean
        ): LockerDeliveryHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot false lets parent supply layout parameters without the view being added
            // to it.
            val binding = NestedItemBinding.inflate(inflater, parent, false)
            return LockerDeliveryHeaderViewHolder(localizedDateFormatter, binding, useLocalizedDates)
        }
    }
}
