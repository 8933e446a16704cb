/*
 * Shows search results as a list framed by a fixed current-location row at the top and a footer
 * row at the bottom. Each update wraps the predictions between those two shared items and hands
 * the result to submitList, which diffs it against the shown list with the base class's
 * PlaceDiffCallback. Each position's view type is its item's own itemViewType, which picks the
 * holder built in onCreateViewHolder. Binding hands the callback to the location and place
 * holders, so their taps reach it.
 */
package com.velnerix.bbm.placesearch.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.net.model.woosmap.PlaceListItem
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.placesearch.item.CurrentLocationItem
import com.velnerix.bbm.placesearch.item.FooterItem
import com.velnerix.bbm.placesearch.view.adapter.viewholder.CurrentLocationViewHolder
import com.velnerix.bbm.placesearch.view.adapter.viewholder.FooterViewHolder
import com.velnerix.bbm.placesearch.view.adapter.viewholder.PlaceViewHolder

internal class PlaceListAdapter(
    private val callback: PlaceListAdapterBase.Callback
) : PlaceListAdapterBase() {

    companion object {
        /**
         * Kept in the companion, so every list built by any adapter instance reuses the same
         * header and footer objects.
         */
        private val headerItem = CurrentLocationItem()
        private val footerItem = FooterItem()
    }

    // View type 1 is the current location entry, 3 the footer, anything else a place
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PlaceListItem.TYPE_PLACE_CURRENT_LOCATION -> CurrentLocationViewHolder.create(parent)
            PlaceListItem.TYPE_PLACE_FOOTER -> FooterViewHolder.create(parent)
            else -> PlaceViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder has nothing to bind and so has no branch; the cast for place holders
        // relies on getItemViewType giving the place type only to prediction items.
        when (holder) {
            is CurrentLocationViewHolder -> holder.bind(callback)
            is PlaceViewHolder -> holder.bind(
                getItem(position) as AutocompletePredictionDetails,
                callback
            )
        }
    }

    /**
     * The item's type is the view type, so the header and footer must report the types
     * handled in onCreateViewHolder, and every other type must belong to a place.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    override fun updatePlaceItems(placePredictions: List<AutocompletePredictionDetails>) {
        submitList(buildItemList(placePredictions))
    }

    override fun clearPlaceItems() {
        // Passes no argument, so the default empty list applies and a cleared list still holds two
        // rows: the header and the footer.
        updatePlaceItems()
    }

    /**
     * With three predictions the result has five items: the header at position 0, the places at 1
     * to 3, and the footer at 4.
     */
    private fun buildItemList(list: List<AutocompletePredictionDetails>): List<PlaceListItem> =
        mutableListOf<PlaceListItem>().apply {
            add(headerItem)
            addAll(list)
            add(footerItem)
        }
}
