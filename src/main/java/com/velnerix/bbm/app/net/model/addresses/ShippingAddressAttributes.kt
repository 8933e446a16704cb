/*
 * Holds a contact's name, phone and company fields plus a nested address, as Gson maps them from
 * JSON. Every field is nullable and defaults to null, so a missing key leaves its field unset.
 */
package com.velnerix.bbm.app.net.model.addresses

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.customer.CustomerAddress

data class ShippingAddressAttributes(
    @SerializedName("honorificPrefix") val honorificPrefix: String? = null,
    @SerializedName("givenName") val givenName: String? = null,
    @SerializedName("familyName") val familyName: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("mobileNumber") val mobileNumber: String? = null,
    @SerializedName("mobileCountryDialCode") val mobileCountryDialCode: String? = null,
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("rawAddress") val address: CustomerAddress? = null,
)
