/*
 * Gson model for one autocomplete locality suggestion, which serves directly as a place-list row.
 */
package com.velnerix.bbm.app.net.model.woosmap.localities

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.woosmap.PlaceListItem

data class AutocompletePredictionDetails(
        @SerializedName("description")
        val description: String,

        @SerializedName("public_id")
        val publicId: String
) : PlaceListItem {

    /**
     * The public_id value doubles as the row id, and the description as its name.
     */
    override val id: String
        get() = publicId

    override val name: String
        get() = description

    /**
     * Every prediction row uses the prediction-item view type, constant 0.
     */
    override val itemViewType: Int
        get() = PlaceListItem.TYPE_PLACE_PREDICTION_ITEM

}
