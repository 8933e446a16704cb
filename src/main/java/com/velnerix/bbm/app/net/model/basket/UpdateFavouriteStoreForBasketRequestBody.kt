/*
 * Builds the Gson body that sets the basket's store as a data object holding a type and the store
 * id.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class UpdateFavouriteStoreForBasketRequestBody(
    @Transient private val storeId: String,
    @SerializedName("data") val data: Data = Data(TYPE, storeId)
) {
    data class Data(
        @SerializedName("type") val type: String,
        @SerializedName("id") val id: String
    )

    /**
     * The default data pairs this type with storeId, so a caller passing its own data leaves
     * storeId unused.
     */
    private companion object {
        const val TYPE = "store"
    }
}
