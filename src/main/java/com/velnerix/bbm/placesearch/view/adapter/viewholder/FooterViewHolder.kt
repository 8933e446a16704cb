/*
 * Holds the footer row inflated from item_place_footer; it has no bind step, so the adapter only
 * creates it and never sets content or clicks on it.
 */
package com.velnerix.bbm.placesearch.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.placesearch.R

internal class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): FooterViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_place_footer, parent, false)
            return FooterViewHolder(view)
        }
    }
}
