/*
 * Treats two places as the same row when their ids match, and redraws a matched row only when its
 * name has changed.
 */
package com.velnerix.bbm.placesearch.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.velnerix.bbm.app.net.model.woosmap.PlaceListItem

internal class PlaceDiffCallback : DiffUtil.ItemCallback<PlaceListItem>() {

    override fun areItemsTheSame(oldItem: PlaceListItem, newItem: PlaceListItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PlaceListItem, newItem: PlaceListItem): Boolean =
        oldItem.name == newItem.name
}
