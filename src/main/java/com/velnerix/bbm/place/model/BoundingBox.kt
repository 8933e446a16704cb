package com.velnerix.bbm.place.model

/**
 * Bounding box containing the southwest and northeast coordinates (lng, lat) of the map corners
 */

data class BoundingBox(
    val southwestLng: Double,
    val southwestLat: Double,
    val northeastLng: Double,
    val northeastLat: Double
)
