package store.details

import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.storeOpening.RegularStoreOpeningHour

/**
 * The store details screen's adapter type for weekly opening hours (the screen injects it and
 * hands it the store's hours through [setItems]); subclasses keep the rows and redraw them in
 * [submitItems].
 */
abstract class AbstractRegularOpeningHoursAdapter : RecyclerView.Adapter<RegularOpeningHourViewHolder>() {

    abstract fun submitItems(newStoreOpeningHours: List<RegularStoreOpeningHour>)

    fun setItems(storeOpeningHours: List<Any>) =
        submitItems(storeOpeningHours.filterIsInstance<RegularStoreOpeningHour>())
}
