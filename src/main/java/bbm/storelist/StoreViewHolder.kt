/*
 * Binds one store row: name, a numbered map marker, opening times, distance, and a click handler
 * that passes the store back to the listener. The unavailable text and distance unit are read from
 * resources once per holder, not on every bind. create inflates the item layout without attaching
 * it, and the adapter supplies the formatter.
 */
package bbm.storelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbm.storefinder.R
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.util.DistanceUnit
import com.velnerix.bbm.app.util.FormatUtils
import com.velnerix.bbm.app.util.StoreOpeningHoursFormatter
import com.velnerix.bbm.app.utils.DisplayUtils
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_store.*

class StoreViewHolder(
    view: View,
    private val openingTimesFormatter: StoreOpeningHoursFormatter
) : RecyclerView.ViewHolder(
    view
), LayoutContainer {
    override val containerView: View = view
    private val context = view.context
    private val unavailableText =
        context.getString(R.string.store_finder_opening_times_unavailable)
    // The unit code string resource decides which unit formatDistance uses for every row this
    // holder binds.
    private val distanceUnit =
        DistanceUnit.fromString(context.getString(R.string.distance_unit_code))

    fun bind(store: Store, position: Int, callback: StoreAdapter.StoreClickListener) {
        // Store name
        itemStoreNameTextView.text = store.name

        // Marker
        val markerBitmap = DisplayUtils.drawTextOnBitmap(
            context,
            R.drawable.ic_marker,
            // Position starts from 0, so we add 1
            (position + 1).toString()
        )

        itemStoreMarkerImageView.setImageBitmap(markerBitmap)

        // Null opening times fall back to the resource-backed unavailable text.
        itemStoreOpeningTimesTextView.text = store.openingTimes?.let {
            openingTimesFormatter.formatOpeningTimes(true, it)
        } ?: unavailableText

        // Distance
        itemStoreDistanceTextView.text = store.distance?.let {
            // A null distance leaves the text empty; otherwise the formatted value is inserted
            // into the distance_unit_name string.
            val distance = FormatUtils.formatDistance(it, distanceUnit)
            context.getString(R.string.distance_unit_name, distance)
        } ?: ""

        // Click listener
        containerView.setOnClickListener { callback.onStoreClick(store) }
    }

    companion object {
        fun create(parent: ViewGroup, openingTimesFormatter: StoreOpeningHoursFormatter): StoreViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // lets the inflater apply its layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store, parent, false)
            return StoreViewHolder(
                view,
                openingTimesFormatter
            )
        }
    }
}
