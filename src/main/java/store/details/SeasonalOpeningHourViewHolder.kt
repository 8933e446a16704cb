/*
 * Binds one seasonal opening-hour row, with the day text as the label and the formatter's output
 * as the value. The factory inflates the row without attaching it.
 */
package store.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbm.basket.binding.BasketValueRowBinding
import com.velnerix.bbm.app.domain.model.storeOpening.SeasonalStoreOpeningHour
import com.velnerix.bbm.app.utils.OpeningHoursFormatter
import app.config2.AccountSettings

class SeasonalOpeningHourViewHolder(
    private val binding: BasketValueRowBinding,
    private val openingTimesFormatter: OpeningHoursFormatter
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var appConfig: AccountSettings

    fun bind(storeOpeningHour: SeasonalStoreOpeningHour) {
        // Unlike the regular row, the day is already text, so it is shown as is with no resource
        // lookup or trimming.
        binding.labelText.text = storeOpeningHour.day
        binding.valueText.text = openingTimesFormatter.formatOpeningHours(storeOpeningHour)
    }

    companion object Factory {
        fun create(parent: ViewGroup, openingTimesFormatter: OpeningHoursFormatter): SeasonalOpeningHourViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false, leaving attachment to RecyclerView.
            val binding = BasketValueRowBinding.inflate(inflater, parent, false)
            return SeasonalOpeningHourViewHolder(binding, openingTimesFormatter)
        }
    }
}
