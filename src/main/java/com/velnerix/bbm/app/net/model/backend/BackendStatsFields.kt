/*
 * Gson model exposing the optional price range parsed from the price JSON key.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendStatsFields(
    @SerializedName("price") val priceRange: BackendPriceRange?
)
