/*
 * Carries one required store id, read from the "storeId" key.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class BasketMeta(
        @SerializedName("storeId") val storeId: String
)
