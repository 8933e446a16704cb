package com.velnerix.bbm.placesearch.view.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.place.model.AutocompletePlacePrediction
import com.velnerix.bbm.map.PlacePrediction

abstract class PlaceListAdapterBase :
    ListAdapter<PlacePrediction, RecyclerView.ViewHolder>(PlaceDiffCallback()) {

    /**
     * The empty default lets callers clear the items by calling this with no argument.
     */
    abstract fun updatePlaceItems(placePredictions: List<AutocompletePlacePrediction> = listOf())

    abstract fun clearPlaceItems()

    /**
     * Receives row taps. The current-location row passes no place.
     */
    interface Callback {
        fun onCurrentLocationSelected()
        fun onPlaceSelected(place: AutocompletePlacePrediction)
    }
}
