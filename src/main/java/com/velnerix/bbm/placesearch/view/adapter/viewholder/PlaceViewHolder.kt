/*
 * Holds one place row: bind shows the place's description and sets a row click listener that
 * reports that same place to the callback.
 */
package com.velnerix.bbm.placesearch.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.placesearch.R
import com.velnerix.bbm.placesearch.view.adapter.PlaceListAdapterBase
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_place.*

internal class PlaceViewHolder(
    view: View
) : RecyclerView.ViewHolder(view), LayoutContainer {

    // LayoutContainer needs this view so the synthetic itemPlaceNameTextView property is looked up
    // inside this row.
    override val containerView: View = view

    fun bind(place: AutocompletePredictionDetails, callback: PlaceListAdapterBase.Callback) {
        itemPlaceNameTextView.text = place.description
        // A new listener per bind captures the current place, so a recycled row reports the place
        // it now shows rather than an earlier one.
        itemView.setOnClickListener(PlaceClickListener(callback, place))
    }

    companion object {
        fun create(parent: ViewGroup): PlaceViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_place, parent, false)
            return PlaceViewHolder(view)
        }
    }

    private class PlaceClickListener(
        private val callback: PlaceListAdapterBase.Callback,
        private val place: AutocompletePredictionDetails
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            callback.onPlaceSelected(place)
        }
    }
}
