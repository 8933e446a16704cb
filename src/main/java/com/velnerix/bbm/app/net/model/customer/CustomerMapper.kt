/*
 * Converts customer data in both directions: the two map overloads turn a
 * CustomerResourcesResponse or a GciCustomerResponse into CustomerData, and mapRequestBody and
 * mapGciRequestBody build a CustomerDataRequestBody from CustomerData. appConfig drives the
 * region-dependent parts. isLinked decides whether the honorific enters the composed name, and
 * isCanadaPlus picks the address format and drops loyalty membership from outgoing bodies.
 * localizedDateFormatter parses birth dates on the way in and formats them on the way out.
 */
package com.velnerix.bbm.app.net.model.customer

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.registration.CustomerType
import com.velnerix.bbm.app.utils.DateFormatter2
import com.velnerix.bbm.app.utils.StoreRegion
import com.velnerix.bbm.app.utils.StringFormatter
import app.config2.AccountSettings
import app.config2.isCanadaPlus
import app.customer.address.formatFullAddress
import app.customer.address.formatShortAddress

class CustomerMapper(
    private val localizedDateFormatter: DateFormatter2,
    private val appConfig : AccountSettings
) {

    private companion object {
        /**
         * Card name sent beside the membership number, and only mapRequestBody sends it;
         * mapEmptyLoyaltyBody sends a null name instead.
         */
        @Deprecated("always use loyalty_membership number instead")
        const val LOYALTY_CARD_NAME = "club"
    }

    /**
     * Joins prefix, given name and family name through StringFormatter.joinWithComma. The prefix
     * slot is null unless appConfig.isLinked(), so with isLinked false a prefix on the response
     * never reaches the name.
     */
    private fun getComposedName(response: CustomerResourcesResponse) : String {
        val fullname = arrayOf(if (appConfig.isLinked())response.honorificPrefix else null, response.givenName, response.familyName);
        return StringFormatter.joinWithComma(fullname.asList())
    }

    /**
     * Identical to the overload above, but for the GCI response; keep the two in step.
     */
    private fun getComposedName(response: GciCustomerResponse) : String {
        val fullname = arrayOf(if (appConfig.isLinked())response.honorificPrefix else null, response.givenName, response.familyName);
        return StringFormatter.joinWithComma(fullname.asList())
    }

    /**
     * Callers reach this only through homeAddress?.let, so fullHomeAddress is null whenever the
     * response has no home address.
     */
    private fun getOpCoRelatedFullHomeAddress(address: CustomerAddress) : String? {
        // The region comes from appConfig.isCanadaPlus(). CAPL gets the short address format and
        // every other region gets the full one.
        return when {
            appConfig.isCanadaPlus() -> {
                address.formatShortAddress()
            }
            else ->{
                address.formatFullAddress()
            }
        }

    }

    /**
     * The first nineteen arguments fill CustomerData by position, so they must follow the
     * constructor's parameter order. Swapping two parameters of the same type would still compile
     * but would put values into the wrong fields.
     */
    fun map(customerResponse: CustomerResourcesResponse) : CustomerData {
        return CustomerData(
            customerResponse.customerId,
            customerResponse.email,
            customerResponse.city,
            customerResponse.country,
            customerResponse.postCode,
            getComposedName(customerResponse),
            customerResponse.phoneNumber,
            customerResponse.mobileNumber,
            customerResponse.mobileCountryDialCode,
            customerResponse.houseNumber,
            customerResponse.houseName,
            customerResponse.apartmentNumber,
            customerResponse.addressLine1,
            customerResponse.addressLine2,
            customerResponse.homeAddress?.let { getOpCoRelatedFullHomeAddress(it) },
            customerResponse.honorificPrefix,
            customerResponse.givenName,
            customerResponse.familyName,
            customerResponse.county,
            loyaltyMembershipNumber = customerResponse.loyaltyMembershipNumber,
            companyName = customerResponse.companyName,
            customerType = CustomerType.fromValue(customerResponse.customerType),
            dateOfBirth = localizedDateFormatter.parseBirthDate(customerResponse.dateOfBirth),
            preferredStoreId = customerResponse.preferredStoreId
        )
    }

    /**
     * Unlike the map above, this leaves mobileCountryDialCode, apartmentNumber and
     * preferredStoreId to CustomerData's defaults. Only the first eight arguments are positional.
     */
    fun map(gciCustomerResponse: GciCustomerResponse) : CustomerData {
        return CustomerData(
            gciCustomerResponse.customerId,
            gciCustomerResponse.email,
            gciCustomerResponse.city,
            gciCustomerResponse.country,
            gciCustomerResponse.postCode,
            getComposedName(gciCustomerResponse),
            gciCustomerResponse.phoneNumber,
            gciCustomerResponse.mobileNumber,
            houseNumber = gciCustomerResponse.houseNumber,
            houseName = gciCustomerResponse.houseName,
            addressLine1 = gciCustomerResponse.addressLine1,
            addressLine2 = gciCustomerResponse.addressLine2,
            fullHomeAddress = gciCustomerResponse.homeAddress?.let { getOpCoRelatedFullHomeAddress(it) },
            honorificPrefix = gciCustomerResponse.honorificPrefix,
            givenName = gciCustomerResponse.givenName,
            familyName = gciCustomerResponse.familyName,
            county = gciCustomerResponse.county,
            loyaltyMembershipNumber = gciCustomerResponse.loyaltyMembershipNumber,
            companyName = gciCustomerResponse.companyName,
            customerType = CustomerType.fromValue(gciCustomerResponse.customerType),
            dateOfBirth = localizedDateFormatter.parseBirthDate(gciCustomerResponse.dateOfBirth)
        )
    }

    fun mapRequestBody(customerId: String, customerData: CustomerData) : CustomerDataRequestBody {
        // Outside CanadaPlus, loyalty membership is sent with LOYALTY_CARD_NAME; inside CanadaPlus
        // it is sent as null.
        return CustomerDataRequestBody.create(
            customerId,
            customerData.honorificPrefix,
            customerData.givenName,
            customerData.familyName,
            localizedDateFormatter.formatBirthDate(customerData.dateOfBirth),
            customerData.mobileNumber,
            customerData.mobileCountryDialCode,
            customerData.phoneNumber,
            customerData.companyName,
            loyaltySchemeMembership = if (!appConfig.isCanadaPlus()) LoyaltyMembership(
                customerData.loyaltyMembershipNumber,
                LOYALTY_CARD_NAME
            ) else null,
            homeAddress = if (null != customerData.addressLine1) {
                // Built only when addressLine1 is non-null. For example, addressLine1 null with
                // city and postCode set yields homeAddress null, so those values are not sent as
                // an address.
                CustomerAddress(
                    customerData.houseName,
                    customerData.houseNumber,
                    customerData.apartmentNumber,
                    customerData.addressLine1,
                    customerData.addressLine2,
                    customerData.city,
                    customerData.country,
                    customerData.county,
                    customerData.postCode
                )
            } else null,
        );
    }

    /**
     * GCI counterpart of mapRequestBody: the first argument is an email rather than a customer id,
     * and customerData.email also goes in as the named email field.
     */
    fun mapGciRequestBody(customerEmail : String, customerData: CustomerData) : CustomerDataRequestBody {
        // Sends no mobileCountryDialCode. Loyalty travels as GciLoyaltyMembership carrying only
        // the card number, or as null in CanadaPlus.
        return CustomerDataRequestBody.create(
            customerEmail,
            customerData.honorificPrefix,
            customerData.givenName,
            customerData.familyName,
            localizedDateFormatter.formatBirthDate(customerData.dateOfBirth),
            customerData.mobileNumber,
            phoneNumber = customerData.phoneNumber,
            companyName = customerData.companyName,
            homeAddress = if (null != customerData.addressLine1) {
                // Same addressLine1 gate as in mapRequestBody, but apartmentNumber is not
                // included.
                CustomerAddress(
                    customerData.houseName,
                    customerData.houseNumber,
                    addressLine1 = customerData.addressLine1,
                    addressLine2 = customerData.addressLine2,
                    city = customerData.city,
                    country = customerData.country,
                    county = customerData.county,
                    postCode = customerData.postCode
                )
            } else null,
            email = customerData.email,
            loyaltyMembership = if (appConfig.isCanadaPlus()) null else GciLoyaltyMembership(customerData.loyaltyMembershipNumber)
        );
    }

    /**
     * Builds a loyalty removal body whose membership has a null number and a null card name,
     * wrapped together with customerId.
     */
    fun mapEmptyLoyaltyBody(customerId: String) : LoyaltyRemoveRequestBody {
        return LoyaltyRemoveRequestBody(
            LoyaltyRemoveRequestBody.Data(
                LoyaltyRemoveRequestBody.Data.Attributes(LoyaltyMembership(null, null)),
                customerId
            )
        )
    }
}
