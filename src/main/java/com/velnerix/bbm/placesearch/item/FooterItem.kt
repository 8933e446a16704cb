package com.velnerix.bbm.placesearch.item

import com.velnerix.bbm.app.net.model.woosmap.PlaceListItem

/**
 * The row that ends the place list. Its id and name never change, so the list keeps it as the
 * same row between submitted lists.
 */
class FooterItem : PlaceListItem {
    override val id: String = "footer"
    override val name: String = ""
    override val itemViewType: Int = PlaceListItem.TYPE_PLACE_FOOTER
}
