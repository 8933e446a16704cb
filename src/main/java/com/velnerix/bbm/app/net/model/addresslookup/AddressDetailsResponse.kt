/*
 * Models the detail answer as nested data classes read through data.attributes. Every address
 * field is nullable, so a part the server leaves out reads as null.
 */
package com.velnerix.bbm.app.net.model.addresslookup

/**
 * The full address of one lookup match (v1/address/{country}/detail).
 */
data class AddressDetailsResponse(val data: AddressData) {

    data class AddressData(val attributes: Attributes)

    data class Attributes(
        val houseNumber: String?,
        val houseName: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val country: String?,
        val county: String?,
        val postCode: String?
    )
}
