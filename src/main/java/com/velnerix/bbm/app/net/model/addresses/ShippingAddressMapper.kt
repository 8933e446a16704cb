/*
 * Turns shipping-address API responses into CustomerData domain objects. Both public entry points
 * pass each ShippingAddressModel through toCustomerData. That method reaches into the nested
 * contact attributes, copies them field by field, and adds a composed display name and a
 * region-formatted home address. AccountSettings decides whether the honorific prefix joins the
 * name, and its tenantId selects the address format.
 */
package com.velnerix.bbm.app.net.model.addresses

import app.config2.AccountSettings
import app.customer.address.formatFullAddress
import app.customer.address.formatShortAddress
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.customer.CustomerAddress
import com.velnerix.bbm.app.utils.StoreRegion

class ShippingAddressMapper(
    private val appConfig: AccountSettings
) {

    /**
     * Joins the prefix, given name and family name with single spaces and drops only nulls. The
     * prefix is kept only when isLinked() is true. For example, prefix null with "Ann" and "Lee"
     * gives "Ann Lee", and all three null gives an empty string.
     */
    private fun getComposedName(attributes: ShippingAddressAttributes): String {
        val raw = listOfNotNull(
            if (appConfig.isLinked()) attributes.honorificPrefix else null,
            attributes.givenName,
            attributes.familyName
        )
        return raw.joinToString(" ")
    }

    private fun getOpCoRelatedFullHomeAddress(address: CustomerAddress): String {
        // The region comes from appConfig.tenantId. CAPL gets the short format and every other
        // region the full one.
        val region = StoreRegion.fromRawValue(appConfig.tenantId)
        return when (region) {
            StoreRegion.CAPL -> address.formatShortAddress()
            else -> address.formatFullAddress()
        }
    }

    /**
     * If the contact attributes are null at any level of nesting, a default CustomerData is
     * returned, which drops even the addressId.
     */
    private fun toCustomerData(model: ShippingAddressModel): CustomerData {
        val contactInfoAttributes = model.attributes?.contactDetails?.data?.attributes
        return if (contactInfoAttributes == null) {
            CustomerData()
        } else {
            CustomerData(
                addressId = model.attributes?.addressId,
                honorificPrefix = contactInfoAttributes.honorificPrefix,
                givenName = contactInfoAttributes.givenName,
                familyName = contactInfoAttributes.familyName,
                companyName = contactInfoAttributes.companyName,
                composedName = getComposedName(contactInfoAttributes),
                city = contactInfoAttributes.address?.city,
                county = contactInfoAttributes.address?.county,
                country = contactInfoAttributes.address?.country,
                postCode = contactInfoAttributes.address?.postCode,
                phoneNumber = contactInfoAttributes.phoneNumber,
                mobileNumber = contactInfoAttributes.mobileNumber,
                mobileCountryDialCode = contactInfoAttributes.mobileCountryDialCode,
                houseNumber = contactInfoAttributes.address?.houseNumber,
                houseName = contactInfoAttributes.address?.houseName,
                apartmentNumber = contactInfoAttributes.address?.apartmentNumber,
                addressLine1 = contactInfoAttributes.address?.addressLine1,
                addressLine2 = contactInfoAttributes.address?.addressLine2,
                fullHomeAddress = contactInfoAttributes.address?.let { getOpCoRelatedFullHomeAddress(it) }
            )
        }
    }

    /**
     * A null data list yields an empty list. Each entry yields one CustomerData, and entries
     * without contact details yield default ones.
     */
    fun mapAddressesResponse(shippingAddressesResponse: ShippingAddressesResponse): List<CustomerData> {
        return shippingAddressesResponse.data?.map { data -> toCustomerData(data) } ?: emptyList()
    }

    /**
     * Returns null only when the response has no data; otherwise returns the single mapped
     * CustomerData.
     */
    fun mapAddressResponse(customerResponse: ShippingAddressResponse): CustomerData? {
        return customerResponse.data?.let { toCustomerData(it) }
    }
}
