/*
 * Locality details reply nesting result, geometry and location; without SerializedName, Gson
 * matches keys by property name.
 */
package com.velnerix.bbm.app.net.model.woosmap.localities

import com.velnerix.bbm.place.model.Location

data class LocalityDetailsResponse (
	val result: Details
) {
	data class Details(
		val geometry: Geometry
	)

	data class Geometry(val location: Location)
}
