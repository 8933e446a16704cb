/*
 * Builds the JSON body for creating a shipping contact from a CustomerData. It copies the name,
 * phone, company and address fields into a nested attributes, contactDetails, data, attributes
 * structure. Gson serializes that structure using the SerializedName keys. The companion create
 * fills every level and always leaves the address id null.
 */
package com.velnerix.bbm.app.net.model.addresses

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.customer.CustomerAddress

data class ShippingAddressRequest(
    @SerializedName("attributes")
    val attributes: Attributes
) {
    /**
     * Declared in the body rather than the constructor, so every request carries the fixed type
     * contactInfo, and the data class equals, copy and toString ignore it.
     */
    @SerializedName("type")
    val type: String = "contactInfo"

    companion object {
        /**
         * Maps each CustomerData field one to one with no validation or trimming, so null values
         * pass straight through, and by default Gson omits null fields from the JSON.
         */
        fun create(customerData: CustomerData): ShippingAddressRequest {
            return ShippingAddressRequest(

                attributes = Attributes(
                    contactDetails = Attributes.ContactDetails(
                        data = Attributes.ContactDetails.Data(
                            attributes = ShippingAddressAttributes(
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
                    ),
                    addressId = null
                )
            )
        }
    }

    /**
     * Outer attributes wrapper; addressId is nullable so that create can send a new contact
     * without an existing address id.
     */
    data class Attributes(
        @SerializedName("contactDetails")
        val contactDetails: ContactDetails,
        @SerializedName("addressId")
        val addressId: String?
    ) {
        data class ContactDetails(
            @SerializedName("data")
            val data: Data
        ) {
            data class Data(
                @SerializedName("attributes")
                val attributes: ShippingAddressAttributes
            )
        }
    }
}
