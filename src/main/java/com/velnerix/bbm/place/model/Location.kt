package com.velnerix.bbm.place.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map in degrees. The field names match the "lat"/"lng" keys of the places API
 * responses that Gson reads into it.
 */
@Parcelize
data class Location(
    val lat: Double,
    val lng: Double
) : Parcelable
