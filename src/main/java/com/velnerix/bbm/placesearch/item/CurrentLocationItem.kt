package com.velnerix.bbm.placesearch.item

import com.velnerix.bbm.app.net.model.woosmap.PlaceListItem

/**
 * The "use my current location" row that heads the place list. Its id and name never change, so
 * the list keeps it as the same row between submitted lists.
 */
class CurrentLocationItem : PlaceListItem {
    override val id: String = "current_location"
    override val name: String = ""
    override val itemViewType: Int = PlaceListItem.TYPE_PLACE_CURRENT_LOCATION
}
