/*
 * Mirrors the nested JSON of one shipping-address resource. The attributes hold the addressId and
 * contactDetails.data.attributes, where the contact fields live. Every level is nullable, so
 * readers must walk the chain null-safely.
 */
package com.velnerix.bbm.app.net.model.addresses

import com.google.gson.annotations.SerializedName

data class ShippingAddressModel(
    @SerializedName("attributes") val attributes: Attributes? = null,
    @SerializedName("type") val type: String? = "contactInfo"
) {

    data class Attributes(
        @SerializedName("contactDetails") val contactDetails: ContactDetails? = null,
        @SerializedName("addressId") val addressId: String? = null
    ) {
        data class ContactDetails(
            @SerializedName("data") val data: Data? = null
        ) {
            data class Data(
                @SerializedName("attributes") val attributes: ShippingAddressAttributes? = null
            )
        }
    }
}
