package store.details

import android.view.ViewGroup
import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.storeOpening.RegularStoreOpeningHour
import com.velnerix.bbm.app.utils.OpeningHoursFormatter

/**
 * Holds the regular opening hours and binds each one to a RegularOpeningHourViewHolder.
 * submitItems replaces the whole list and redraws every row.
 */
class RegularOpeningHoursAdapter(
    private val openingTimesFormatter: OpeningHoursFormatter,
    private val appConfig: AccountSettings
) : AbstractRegularOpeningHoursAdapter() {

    private val items = mutableListOf<RegularStoreOpeningHour>()

    override fun getItemCount(): Int = items.size


    override fun submitItems(newStoreOpeningHours: List<RegularStoreOpeningHour>) {
        items.clear()
        items.addAll(newStoreOpeningHours)
        notifyDataSetChanged()
    }

    fun bindRegularOpeningHour(holder: RegularOpeningHourViewHolder, position: Int) =
        holder.bind(items[position], appConfig.isVip)

    public override fun onBindViewHolder(holder: RegularOpeningHourViewHolder, position: Int) =
        bindRegularOpeningHour(holder, position)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularOpeningHourViewHolder =
        RegularOpeningHourViewHolder.create(parent, openingTimesFormatter)

}
