/*
 * Binds one regular opening-hour row, with the formatted hours in the value text and a day label
 * in the label text. The factory inflates the row layout for a RecyclerView.
 */
package store.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbm.basket.binding.BasketLabelRowBinding
import com.velnerix.bbm.app.domain.model.storeOpening.RegularStoreOpeningHour
import com.velnerix.bbm.app.utils.OpeningHoursFormatter

class RegularOpeningHourViewHolder(
    private val binding: BasketLabelRowBinding,
    private val openingTimesFormatter: OpeningHoursFormatter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(storeOpeningHour: RegularStoreOpeningHour, shortDay: Boolean) {
        binding.valueText.text = openingTimesFormatter.formatOpeningHours(storeOpeningHour)

        val context = binding.root.context

        // When shortDay is true, the short-name resource is used. Otherwise the full name is cut
        // to three characters, for example "Monday" becomes "Mon". A full name shorter than three
        // characters throws StringIndexOutOfBoundsException.
        binding.labelText.text = if (shortDay) {
            context.getString(storeOpeningHour.day.displayShortKey)
        } else {
            context.getString(storeOpeningHour.day.displayKey).substring(0, 3)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, openingTimesFormatter: OpeningHoursFormatter): RegularOpeningHourViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches the item view itself.
            val binding = BasketLabelRowBinding.inflate(inflater, parent, false)
            return RegularOpeningHourViewHolder(binding, openingTimesFormatter)
        }
    }
}
