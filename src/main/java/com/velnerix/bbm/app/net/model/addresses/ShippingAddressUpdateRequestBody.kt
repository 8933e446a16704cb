/*
 * Builds the JSON body for updating an existing shipping contact from a CustomerData. Unlike the
 * create request, the contact fields sit directly under data.attributes and the address id travels
 * as data.id. The address is sent under the rawAddress key. The companion create fills every
 * field.
 */
package com.velnerix.bbm.app.net.model.addresses

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.customer.CustomerAddress

data class ShippingAddressUpdateRequestBody(
    @SerializedName("data")
    val data: Data
) {
    companion object {
        /**
         * Copies each CustomerData field unchanged; if customerData.addressId is null then id is
         * null too, and by default Gson leaves it out of the JSON.
         */
        fun create(customerData: CustomerData): ShippingAddressUpdateRequestBody {
            return ShippingAddressUpdateRequestBody(
                Data(
                    id = customerData.addressId,
                    attributes = Attributes(
                        honorificPrefix = customerData.honorificPrefix,
                        givenName = customerData.givenName,
                        familyName = customerData.familyName,
                        phoneNumber = customerData.phoneNumber,
                        mobileNumber = customerData.mobileNumber,
                        mobileCountryDialCode = customerData.mobileCountryDialCode,
                        companyName = customerData.companyName,
                        address = CustomerAddress(
                            houseName = customerData.houseName,
                            houseNumber = customerData.houseNumber,
                            apartmentNumber = customerData.apartmentNumber,
                            addressLine1 = customerData.addressLine1,
                            addressLine2 = customerData.addressLine2,
                            city = customerData.city,
                            country = customerData.country,
                            county = customerData.county,
                            postCode = customerData.postCode
                        )
                    )
                )
            )
        }
    }

    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("id")
        val id: String?
    ) {
        /**
         * A body property rather than a constructor parameter, so every update carries
         * contactInfoUpdate and data class equality ignores it.
         */
        @SerializedName("type")
        val type: String = "contactInfoUpdate"
    }

    /**
     * address is a CustomerAddress serialized under rawAddress, so its Kotlin name and its JSON
     * key differ, while the other fields keep matching names.
     */
    data class Attributes(
        @SerializedName("honorificPrefix")
        val honorificPrefix: String?,
        @SerializedName("givenName")
        val givenName: String?,
        @SerializedName("familyName")
        val familyName: String?,
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @SerializedName("mobileNumber")
        val mobileNumber: String?,
        @SerializedName("mobileCountryDialCode")
        val mobileCountryDialCode: String?,
        @SerializedName("companyName")
        val companyName: String?,
        @SerializedName("rawAddress")
        val address: CustomerAddress
    )
}
