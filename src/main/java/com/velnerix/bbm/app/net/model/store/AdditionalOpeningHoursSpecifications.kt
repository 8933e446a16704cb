/*
 * Groups a list of opening-hours entries under one identifier string.
 */
package com.velnerix.bbm.app.net.model.store

data class AdditionalOpeningHoursSpecifications(
    val identifier: String,
    val openingHoursSpecifications: List<OpeningHoursSpecification>
)
