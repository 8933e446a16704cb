package com.velnerix.bbm.placesearch.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.velnerix.bbm.map.PlacePrediction

internal class PlaceDiffCallback : DiffUtil.ItemCallback<PlacePrediction>() {

    /**
     * Rows are matched by id; a prediction whose text changes under the same id is rebound in
     * place, not moved.
     */
    override fun areItemsTheSame(oldItem: PlacePrediction, newItem: PlacePrediction): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PlacePrediction, newItem: PlacePrediction): Boolean =
        oldItem.text == newItem.text
}
