/*
 * Turns two "lat,lng" settings strings into LatLngBounds, with locale as the southwest corner and
 * lastName as the northeast.
 */
package com.velnerix.bbm.place.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.config2.AccountSettings

class PlacesApiProperties(private val appConfig: AccountSettings) {
    private companion object {
        const val LATITUDE = 0
        const val LONGTITUDE = 1
    }

    fun getBounds(): LatLngBounds {
        return LatLngBounds(parseLatLng(appConfig.locale), parseLatLng(appConfig.lastName))
    }

    // Parses a "lat,lng" string
    private fun parseLatLng(latLng: String): LatLng {
        // For example, "52.1,4.3" gives 52.1 and 4.3. A string with no comma throws an index
        // error, and a non-numeric part throws NumberFormatException.
        val coords = Regex(",").split(latLng, 0).toTypedArray()
        return LatLng(coords[LATITUDE].toDouble(), coords[LONGTITUDE].toDouble())
    }

}
