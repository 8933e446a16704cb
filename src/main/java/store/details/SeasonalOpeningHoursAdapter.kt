/*
 * Holds the seasonal opening hours and binds each one by position to a
 * SeasonalOpeningHourViewHolder.
 */
package store.details

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.storeOpening.SeasonalStoreOpeningHour
import com.velnerix.bbm.app.utils.OpeningHoursFormatter

class SeasonalOpeningHoursAdapter(private val openingTimesFormatter: OpeningHoursFormatter) :
    AbstractSeasonalOpeningHoursAdapter() {

    private val items = mutableListOf<SeasonalStoreOpeningHour>()


    override fun getItemCount(): Int = items.size


    override fun submitItems(newSeasonalOpeningHours: List<SeasonalStoreOpeningHour>) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the rows. notifyDataSetChanged then redraws every row.
        items.clear()
        items.addAll(newSeasonalOpeningHours)
        notifyDataSetChanged()
    }

    fun bindSeasonalOpeningHour(holder: SeasonalOpeningHourViewHolder, position: Int) =
        holder.bind(items[position])

    public override fun onBindViewHolder(holder: SeasonalOpeningHourViewHolder, position: Int) =
        bindSeasonalOpeningHour(holder, position)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonalOpeningHourViewHolder =
        SeasonalOpeningHourViewHolder.create(parent, openingTimesFormatter)
}
