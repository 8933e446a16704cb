/*
 * Builds the Gson body for adding lines to a basket: a list of line items plus optional meta,
 * which defaults to null. Item.create turns a bare offer id into the nested Offer object and gives
 * each item it builds the same type string.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.specification.Specification

data class AddToBasketRequestBody(
    @SerializedName("data") val data: List<Item>,
    @SerializedName("meta") val meta: BasketMeta? = null
) {
    data class Item(
        @SerializedName(value = "attributes") val attributes: Attributes,
        @SerializedName(value = "type") val type: String
    ) {
        data class Attributes(
            @SerializedName(value = "ean") val ean: String,
            @SerializedName(value = "lineQty") val lineQty: String,
            @SerializedName(value = "storeId") val storeId: String?,
            @SerializedName("offer") val offer: Offer?,
            @SerializedName("specification") val specification: Specification?
        ) {
            data class Offer(
                @SerializedName(value = "offerId") val offerId: String
            )
        }

        companion object {
            /**
             * Every item made by create carries this type.
             */
            private const val TYPE = "lineItem"

            fun create(
                ean: String,
                lineQty: String,
                storeId: String?,
                offerId: String?,
                specification: Specification?
            ): Item {
                // A null offerId leaves offer null, so no Offer is built; "X" becomes Offer("X").
                val offer = if (offerId != null) {
                    Attributes.Offer(offerId)
                } else {
                    null
                }

                // Arguments are positional, so their order must match the Attributes constructor.
                val attributes = Attributes(ean, lineQty, storeId, offer, specification)

                return Item(attributes, TYPE)
            }
        }
    }
}
