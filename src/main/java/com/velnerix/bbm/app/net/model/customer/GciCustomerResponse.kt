/*
 * Models a customer record that Gson reads from JSON, where the payload sits under
 * data.attributes, and flattens it into read-only getters on the outer class. Each getter walks
 * the chain with safe calls, so a missing data, attributes or nested object yields null rather
 * than throwing. The address getters build on homeAddress. Nothing is cached, so every read walks
 * the chain again.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; an
 * empty JSON object gives an instance whose getters all return null.
 */
class GciCustomerResponse(
    @SerializedName("data") val data: Data? = null
) {

    val honorificPrefix
        get() = data?.attributes?.honorificPrefix

    val givenName
        get() = data?.attributes?.givenName

    val familyName
        get() = data?.attributes?.familyName

    val dateOfBirth
        get() = data?.attributes?.dateOfBirth

    val mobileNumber
        get() = data?.attributes?.mobileNumber

    val phoneNumber
        get() = data?.attributes?.phoneNumber

    val companyName
        get() = data?.attributes?.companyName

    val email
        get() = data?.attributes?.email

    val homeAddress
        get() = data?.attributes?.homeAddress

    /**
     * Reads two levels below attributes, so it is null if either loyaltyMembership or its card
     * number is absent.
     */
    val loyaltyMembershipNumber
        get() = data?.attributes?.loyaltyMembership?.loyaltyCardNumber

    /**
     * The name differs from the source: the value comes from the customerAtgId attribute, not from
     * Data.id.
     */
    val customerId
        get() = data?.attributes?.customerAtgId

    val customerType
        get() = data?.attributes?.customerType

    /**
     * Address getters start from the homeAddress getter, so they return null when data, attributes
     * or homeAddress is missing.
     */
    val houseName
        get() = homeAddress?.houseName

    val houseNumber
        get() = homeAddress?.houseNumber

    val apartmentNumber
        get() = homeAddress?.apartmentNumber

    val city
        get() = homeAddress?.city

    val county
        get() = homeAddress?.county

    val addressLine1
        get() = homeAddress?.addressLine1

    val addressLine2
        get() = homeAddress?.addressLine2

    val postCode
        get() = homeAddress?.postCode

    val country
        get() = homeAddress?.country

    /**
     * Mirrors the top-level data object; no outer getter reads type or id.
     */
    data class Data(
        @SerializedName("type") val type: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("attributes") val attributes: Attributes? = null
    )

    /**
     * Some attributes, such as customerPingId or accountStatus, have no flattened getter and can
     * only be reached through data.attributes.
     */
    data class Attributes(
        @SerializedName("honorificPrefix") val honorificPrefix: String? = null,
        @SerializedName("givenName") val givenName: String? = null,
        @SerializedName("familyName") val familyName: String? = null,
        @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
        @SerializedName("mobileNumber") val mobileNumber: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: String? = null,
        @SerializedName("companyName") val companyName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("homeAddress") val homeAddress: CustomerAddress? = null,
        @SerializedName("loyaltyMembership") val loyaltyMembership: LoyaltyMembership? = null,
        @SerializedName("customerAtgId") val customerAtgId: String? = null,
        @SerializedName("customerExternalId") val customerExternalId: String? = null,
        @SerializedName("customerPingId") val customerPingId: String? = null,
        @SerializedName("customerSessionId") val customerSessionId: String? = null,
        @SerializedName("customerGroup") val customerGroup: String? = null,
        @SerializedName("customerType") val customerType: String? = null,
        @SerializedName("onlineStatus") val onlineStatus: String? = null,
        @SerializedName("userAccountType") val userAccountType: String? = null,
        @SerializedName("accountStatus") val accountStatus: String? = null,
    )

    /**
     * Nested under attributes; the outer class surfaces only loyaltyCardNumber.
     */
    data class LoyaltyMembership(
        @SerializedName("loyaltyCardNumber") val loyaltyCardNumber: String? = null,
        @SerializedName("loyaltyCardSignUpDate") val loyaltyCardSignUpDate: String? = null
    )
}
