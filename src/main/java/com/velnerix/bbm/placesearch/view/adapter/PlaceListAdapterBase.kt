/*
 * Declares the contract for the place list adapter: a ListAdapter of place list items diffed by
 * PlaceDiffCallback, with calls to replace or clear the places.
 */
package com.velnerix.bbm.placesearch.view.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.net.model.woosmap.PlaceListItem
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails

abstract class PlaceListAdapterBase :
    ListAdapter<PlaceListItem, RecyclerView.ViewHolder>(PlaceDiffCallback()) {

    /**
     * Omitting the argument means an empty list of places.
     */
    abstract fun updatePlaceItems(placePredictions: List<AutocompletePredictionDetails> = listOf())

    abstract fun clearPlaceItems()

    /**
     * Receives the taps on the current-location and place rows.
     */
    interface Callback {
        fun onCurrentLocationSelected()
        fun onPlaceSelected(place: AutocompletePredictionDetails)
    }
}
