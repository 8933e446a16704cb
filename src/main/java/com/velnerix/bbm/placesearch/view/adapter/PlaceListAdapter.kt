package com.velnerix.bbm.placesearch.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.place.model.AutocompletePlacePrediction
import com.velnerix.bbm.map.PlacePrediction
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
         * Shared by all adapters. The header and footer keep the same ids between submitted lists,
         * so they are never treated as new rows.
         */
        private val headerItem = CurrentLocationItem()
        private val footerItem = FooterItem()
    }

    // View type 1 is the current location entry, 2 the footer, anything else a place
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CurrentLocationViewHolder.create(parent)
            2 -> FooterViewHolder.create(parent)
            else -> PlaceViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders have nothing to bind.
        when (holder) {
            is CurrentLocationViewHolder -> holder.bind(callback)
            is PlaceViewHolder -> holder.bind(
                getItem(position) as AutocompletePlacePrediction,
                callback
            )
        }
    }

    /**
     * The item's rank is the view type, so the header and footer must report the ranks 1 and 2
     * handled in onCreateViewHolder, and every other rank must belong to a place.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).rank

    override fun updatePlaceItems(placePredictions: List<AutocompletePlacePrediction>) {
        submitList(buildItemList(placePredictions))
    }

    override fun clearPlaceItems() {
        // Clearing still leaves the header and footer rows.
        updatePlaceItems()
    }

    /**
     * The header always comes first and the footer last, even for an empty list. For example,
     * three predictions give five rows.
     */
    private fun buildItemList(list: List<AutocompletePlacePrediction>): List<PlacePrediction> =
        mutableListOf<PlacePrediction>().apply {
            add(headerItem)
            addAll(list)
            add(footerItem)
        }
}
