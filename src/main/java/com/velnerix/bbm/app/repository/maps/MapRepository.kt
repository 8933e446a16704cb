/*
 * Adapts the Woosmap service to the MapsSource interface by mapping each API Observable to what
 * callers need: a locality's coordinates, autocomplete predictions, or a postal code read from a
 * reverse-geocode response. The methods share no state. Each call maps one service response.
 */
package com.velnerix.bbm.app.repository.maps

import com.velnerix.bbm.app.domain.model.LocalityDetails
import com.velnerix.bbm.app.net.api.WoosmapService
import com.velnerix.bbm.place.model.Location
import app.geocode.GeocodeAddressParser

class MapRepository(
        private val woosmapApi: WoosmapService,
        private val geocodePostcodeMapper: GeocodeAddressParser
) : MapsSource {

    private companion object {}

    override fun searchStores(localityPublicId: String): rx.Observable<LocalityDetails> = woosmapApi.getLocalityDetails(localityPublicId).map {
        LocalityDetails(it.result.geometry.location)
    }

    override fun loadMapById(searchTerm: String) = woosmapApi.autocompleteLocality(searchTerm).map { it.predictions }

    /**
     * Reverse-geocodes the location and leaves postal-code extraction to the parser.
     */
    override fun findNearbyMaps(location: Location) = woosmapApi.getAddressGeocodeFromLocation(formatLocation(location)).map {
        geocodePostcodeMapper.findPostalCode(it)
    }

    /**
     * Sends coordinates as "lat,lng" with six decimals, so lat 51.5 and lng -0.12 become
     * "51.500000,-0.120000".
     */
    private fun formatLocation(location: Location): String = arrayOf(
            formatCoordinate(location.lat),
            formatCoordinate(location.lng)).joinToString(",")

    // Normalises the decimal separator to a dot regardless of the default locale
    private fun formatCoordinate(coordinate: Double): String = java.lang.String.format(java.util.Locale.ROOT, "%.6f", coordinate).replace(",", ".")
}
