/*
 * Models a customer JSON response that has a top-level data object and a meta object, and exposes
 * its nested fields as flat read-only getters. Gson fills the private data and meta properties
 * through the nested classes. Callers then read through getters that chain safe calls, so a
 * missing level at any depth gives null rather than an exception. The address getters go through
 * the homeAddress getter, so they share the same null path. Nothing is stored twice, because every
 * getter reads the parsed tree each time it is called.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response

/**
 * Data class for the customer information required by the application
 */
data class CustomerResourcesResponse(
    @SerializedName("data")
    private val data: Data? = null,
    @SerializedName("meta")
    private val meta: Meta? = null
) {
    /**
     * Carries only the authorization object from the meta member. Unlike the other nested classes,
     * its property has no default value.
     */
    data class Meta(
        @SerializedName("authorization")
        val authorization: OAuth2Response?,
    )
    /**
     * Relationships has no SerializedName annotation, so Gson matches it to the JSON key by its
     * field name, relationships.
     */
    data class Data(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("attributes")
        val attributes: Attributes? = null,
        val relationships: Relationships? = null
    )

    /**
     * Together with PreferredStore and PreferredStoreData, this mirrors the path
     * data.relationships.preferredStore.data.id, which preferredStoreId walks.
     */
    data class Relationships(
        @SerializedName("preferredStore")
        val preferredStore: PreferredStore? = null
    )

    data class PreferredStore(
        @SerializedName("data")
        val data: PreferredStoreData? = null
    )

    data class PreferredStoreData(
        @SerializedName("id")
        val id: String? = null
    )

    /**
     * All values are kept as the raw strings from the JSON. For example, dateOfBirth is not parsed
     * into a date type.
     */
    data class Attributes(
        /**
         * The customer email passed in the response
         */
        @SerializedName("email")
        val email:String? = null,

        @SerializedName("honorificPrefix")
        val honorificPrefix: String? = null,

        @SerializedName("givenName")
        val givenName: String? = null,

        @SerializedName("familyName")
        val familyName: String? = null,

        @SerializedName("mobileNumber")
        val mobileNumber: String? = null,

        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,

        @SerializedName("mobileCountryDialCode")
        val mobileCountryDialCode: String? = null,

        @SerializedName("homeAddress")
        val homeAddress: CustomerAddress? = null,

        @SerializedName("loyaltySchemeMembership")
        val loyaltySchemeMembership: LoyaltyMembership? = null,

        @SerializedName("companyName")
        val companyName: String? = null,

        @SerializedName("companyNumber")
        val companyNumber: String? = null,

        @SerializedName("customerType")
        val customerType: String? = null,

        @SerializedName("dateOfBirth")
        val dateOfBirth: String? = null

    )
    /**
     * Helper properties to access the data held in the Meta/Authorization portion of the JSON response
     */
    val authorization: OAuth2Response?
        get() = meta?.authorization

    /**
     * Helper properties to access the data held in the Data portion of the JSON response
     */
    val customerId: String?
        get() = data?.id

    /**
     * Helper properties to access the data held in the attributes portion of the JSON response
     */
    val email: String?
        get() = data?.attributes?.email

    val honorificPrefix: String?
        get() = data?.attributes?.honorificPrefix

    val givenName: String?
        get() = data?.attributes?.givenName

    val familyName: String?
        get() = data?.attributes?.familyName

    val mobileNumber: String?
        get() = data?.attributes?.mobileNumber

    val phoneNumber: String?
        get() = data?.attributes?.phoneNumber

    val mobileCountryDialCode: String?
        get() = data?.attributes?.mobileCountryDialCode

    val homeAddress: CustomerAddress?
        get() = data?.attributes?.homeAddress

    /**
     * Only the membership number is exposed, not the whole membership object. The result is null
     * if either the membership object or its number is absent.
     */
    val loyaltyMembershipNumber: String?
        get() = data?.attributes?.loyaltySchemeMembership?.loyaltySchemeMembershipNumber

    val companyName: String?
        get() = data?.attributes?.companyName

    val companyNumber: String?
        get() = data?.attributes?.companyNumber

    val customerType: String?
        get() = data?.attributes?.customerType

    val dateOfBirth: String?
        get() = data?.attributes?.dateOfBirth

    /**
     * This walks four nullable levels below data. If any level is missing, for example a response
     * with no relationships member, the result is null.
     */
    val preferredStoreId: String?
        get() = data?.relationships?.preferredStore?.data?.id

    /**
     * Each address getter reads through homeAddress. A response without homeAddress therefore
     * gives null for every address field from houseNumber to country.
     */
    val houseNumber: String?
        get() = homeAddress?.houseNumber

    val houseName: String?
        get() = homeAddress?.houseName

    val apartmentNumber: String?
        get() = homeAddress?.apartmentNumber

    val addressLine1: String?
        get() = homeAddress?.addressLine1

    val addressLine2: String?
        get() = homeAddress?.addressLine2

    val city: String?
        get() = homeAddress?.city

    val county: String?
        get() = homeAddress?.county

    val postCode: String?
        get() = homeAddress?.postCode

    /**
     * The value is returned exactly as it was deserialized, with no formatting or lookup.
     */
    val country: String?
        get() = homeAddress?.country
}
