/*
 * Builds the Gson body that sets one basket line item's quantity, wrapping the item id and
 * quantity in a one-element data list, with optional meta.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class UpdateBasketItemQuantityRequestBody(
    @Transient private val itemId: String,
    @Transient private val quantity: Int,
    @SerializedName("meta") val meta: BasketMeta? = null
) {
    @SerializedName("data")
    val data: List<Item> =
        listOf(Item(Item.Attributes(itemId, quantity.toString())))

    data class Item(
        @SerializedName("attributes") val attributes: Attributes
    ) {
        @SerializedName("type")
        val type: String = "lineItem"

        data class Attributes(
            @SerializedName("lineItemId") val itemId: String,
            @SerializedName("lineQty") val quantity: String
        )
    }
}
