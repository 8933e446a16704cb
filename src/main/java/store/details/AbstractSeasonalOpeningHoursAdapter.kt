package store.details

import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.storeOpening.SeasonalStoreOpeningHour

/**
 * The store details screen's adapter type for seasonal opening hours (the screen injects it and
 * hands it the store's seasonal hours through [setItems]); subclasses keep the rows and redraw
 * them in [submitItems].
 */
abstract class AbstractSeasonalOpeningHoursAdapter : RecyclerView.Adapter<SeasonalOpeningHourViewHolder>() {

    abstract fun submitItems(newSeasonalOpeningHours: List<SeasonalStoreOpeningHour>)

    fun setItems(seasonalOpeningHours: List<Any>) =
        submitItems(seasonalOpeningHours.filterIsInstance<SeasonalStoreOpeningHour>())
}
