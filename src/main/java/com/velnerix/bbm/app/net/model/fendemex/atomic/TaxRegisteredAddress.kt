/*
 * Models a tax-registered address as Gson reads it from JSON, mapping each key through its
 * SerializedName annotation.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * The four address lines, postal code and territory are all non-null strings.
 */
data class TaxRegisteredAddress(
    @SerializedName("AddressLine1")
    val addressLine1: String,
    @SerializedName("AddressLine2")
    val addressLine2: String,
    @SerializedName("AddressLine3")
    val addressLine3: String,
    @SerializedName("AddressLine4")
    val addressLine4: String,
    @SerializedName("PostalCodeID")
    val postalCodeId: String,
    @SerializedName("Territory")
    val territory: String
)
