/*
 * Gson model for one address component of a geocode result, mapping snake_case JSON keys onto
 * Kotlin properties.
 */
package com.velnerix.bbm.app.net.model.woosmap.address

import com.google.gson.annotations.SerializedName

data class GeocodeComponent(
        @SerializedName("long_name")
        val longName: String,
        @SerializedName("short_name")
        val shortName: String,
        @SerializedName("types")
        val typesList: List<String>
) {
}
