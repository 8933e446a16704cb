/*
 * Holds the current-location row; binding sets a click listener on the whole row that forwards to
 * the callback's onCurrentLocationSelected.
 */
package com.velnerix.bbm.placesearch.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.placesearch.R
import com.velnerix.bbm.placesearch.view.adapter.PlaceListAdapterBase

internal class CurrentLocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(callback: PlaceListAdapterBase.Callback) {
        // Replaces any listener from an earlier bind, so a recycled holder calls only the latest
        // callback.
        itemView.setOnClickListener(ClickListener(callback))
    }

    companion object {
        fun create(parent: ViewGroup): CurrentLocationViewHolder {
            // Passing false keeps the inflated view detached, because RecyclerView adds it to the
            // parent itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_current_location, parent, false)
            return CurrentLocationViewHolder(view)
        }
    }

    private class ClickListener(
        private val callback: PlaceListAdapterBase.Callback
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            callback.onCurrentLocationSelected()
        }
    }
}
