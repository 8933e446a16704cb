/*
 * Builds and fills one store card row. The companion inflates the card binding, and bind writes
 * the name, a numbered marker pin, the opening status or a fallback, and the distance, then sets a
 * click listener. Clicks pass through the companion's tracer wrapper to the callback's
 * onStoreSelected. The unavailable-hours text and the distance unit are read from resources once,
 * when the holder is created, and reused on every rebind.
 */
package storelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding6.CardItemBinding
import bbm.storefinder.R
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.utils.DisplayUtils
import com.velnerix.bbm.app.utils.DistanceUnit
import com.velnerix.bbm.app.utils.OpeningHoursFormatter
import com.velnerix.bbm.app.utils.StringFormatter
import connection.ClickTracer
import storefinderresources.Drawables

class StoreViewHolder(
    private val binding: CardItemBinding,
    private val openingTimesFormatter: OpeningHoursFormatter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from itemView on each access, so it follows the view's current context.
     */
    private val context: Context
        get() = itemView.getContext()
    private val noOpeningTimesText: String = context.getString(R.string.opening_times_unavailable)
    private val distanceUnit =
        DistanceUnit.parseUnit(context.getString(R.string.distance_unit))

    fun bind(store: Store, position: Int, callback: StoreFinderTracker.Callback) {
        binding.subtitleText.text = store.name
        // The pin shows the 1-based position, so row 0 is labelled 1 and labels follow adapter
        // order.
        binding.iconView.setImageBitmap(
            DisplayUtils.drawTextOnBitmap(
                context,
                Drawables.store_marker_pin,
                (position + 1).toString()
            )
        )

        // Stores without opening times show the unavailable text instead of a status.
        binding.valueText.text = store.openingTimes?.let {
            openingTimesFormatter.formatStoreStatus(true, it)
        } ?: noOpeningTimesText

        // A store with no distance gets an empty title, which also clears any text left from a
        // recycled row.
        binding.titleText.text = store.distance?.let {
            context.getString(
                R.string.store_distance,
                StringFormatter.formatDistance(it.toDouble(), distanceUnit)
            )
        } ?: ""

        // The listener captures this store, so each rebind replaces it and a click reports the
        // store currently bound.
        binding.root.setOnClickListener {
            onStoreClick(callback, store, it)
        }
    }

    companion object Companion {

        fun create(
            parent: ViewGroup,
            openingTimesFormatter: OpeningHoursFormatter
        ): StoreViewHolder {

            return StoreViewHolder(
                binding = CardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                openingTimesFormatter = openingTimesFormatter
            )
        }

        // Wraps the click handling in the click tracer's start/end calls.
        @JvmStatic
        private fun onStoreClick(callback: StoreFinderTracker.Callback, store: Store, view: View?) {
            ClickTracer.onClickEnter(view)
            try {
                notifyStoreClicked(callback, store, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                // The exit call is repeated on the throwing path so every enter is paired with an
                // exit before the exception propagates.
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun notifyStoreClicked(callback: StoreFinderTracker.Callback, store: Store, view: View?) {
            callback.onStoreSelected(store)
        }
    }
}
