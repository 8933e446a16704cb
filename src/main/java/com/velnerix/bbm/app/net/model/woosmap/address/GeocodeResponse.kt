/*
 * Gson model for a geocode reply: a list of results, each holding its own address components.
 */
package com.velnerix.bbm.app.net.model.woosmap.address

import com.google.gson.annotations.SerializedName

data class GeocodeResponse(
        @SerializedName("results")
        val results: List<GeocodeResult>
) {

    data class GeocodeResult(
            @SerializedName("address_components")
            val addressComponents: List<GeocodeComponent>
    )
}
