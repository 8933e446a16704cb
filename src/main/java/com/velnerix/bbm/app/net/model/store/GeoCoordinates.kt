package com.velnerix.bbm.app.net.model.store

/**
 * A store's position and postal address as the store API sends it. Latitude and longitude come as
 * decimal strings; address holds the address lines.
 */
data class GeoCoordinates(
    val latitude: String,
    val longitude: String,
    val countryCode: String?,
    val postalCode: String?,
    val address: StoreAddress?
)
