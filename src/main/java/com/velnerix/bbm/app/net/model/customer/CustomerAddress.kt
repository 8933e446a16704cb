/*
 * Holds a customer's postal address as Gson maps it to and from JSON, with every part nullable so
 * that any key may be absent.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

/**
 * The property postCode maps to the JSON key postalCode, and the null defaults on apartmentNumber
 * and country only let Kotlin callers leave them out.
 */
data class CustomerAddress(
    @SerializedName("houseName") val houseName: String?,
    @SerializedName("houseNumber") val houseNumber: String?,
    @SerializedName("apartmentNumber") val apartmentNumber: String? = null,
    @SerializedName("addressLine1") val addressLine1: String?,
    @SerializedName("addressLine2") val addressLine2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String? = null,
    @SerializedName("county") val county: String?,
    @SerializedName("postalCode") val postCode: String?
)
