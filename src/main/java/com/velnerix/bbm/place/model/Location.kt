package com.velnerix.bbm.place.model

/**
 * A point as latitude and longitude in degrees. The field names are the JSON keys of a geocoding
 * answer's geometry location ({"lat": .., "lng": ..}).
 */
data class Location(
    val lat: Double,
    val lng: Double
)
