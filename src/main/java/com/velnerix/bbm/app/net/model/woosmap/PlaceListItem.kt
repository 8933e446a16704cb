/*
 * Common shape for place-list rows: an id, a display name, and a view type taken from the
 * companion constants.
 */
package com.velnerix.bbm.app.net.model.woosmap

interface PlaceListItem {
    val id: String
    val name: String
    val itemViewType: Int

    companion object {
        const val TYPE_PLACE_PREDICTION_ITEM = 0
        const val TYPE_PLACE_CURRENT_LOCATION = 1
        const val TYPE_PLACE_LOCAL_PRICING_MESSAGING = 2
        const val TYPE_PLACE_FOOTER = 3
    }
}
