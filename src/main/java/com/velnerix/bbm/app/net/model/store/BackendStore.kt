/*
 * Describes one store as the backend sends it: location, contacts, regular and extra opening
 * hours, holidays, facilities and click-and-collect details.
 */
package com.velnerix.bbm.app.net.model.store

/**
 * Not a data class, so equality is by reference, and clickAndCollect is the only non-nullable
 * field.
 */
class BackendStore (
    val brand: String?,
    val salesOrganization: String?,
    val locale: String?,
    val name: String?,
    val geoCoordinates: GeoCoordinates?,
    val geoSearchResults: GeoSearchResults?,
    val contactPoint: ContactPoint?,
    val openingHoursSpecifications: List<OpeningHoursSpecification>?,
    val additionalOpeningHoursSpecifications: List<AdditionalOpeningHoursSpecifications>?,
    val facilities: List<String>?,
    val publicHolidays: List<PublicHolidays>?,
    val clickAndCollect: BackendClickAndCollectStore,
    val emergencyMessageTitle: String?,
    val emergencyMessageText: String?,
    val storeOpeningHoursTitle: String?
)
