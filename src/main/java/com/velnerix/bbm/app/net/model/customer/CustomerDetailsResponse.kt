/*
 * Deserializes a customer-details JSON body nested as data.attributes and flattens it through
 * getters, so callers never touch the nested classes.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class CustomerDetailsResponse(@SerializedName("data") private val data: Data? = null) {
    data class Data(@SerializedName("attributes") val attributes: Attributes? = null)

    /**
     * The JSON key profileId lands in customerId, because SerializedName, not the property name,
     * decides which key is read.
     */
    data class Attributes(
        @SerializedName("profileId") val customerId: String? = null,
        @SerializedName("basketId") val basketId: String? = null,
        @SerializedName("pingId") val pingId: String? = null,
        @SerializedName("sessionId") val sessionId: String? = null,
        @SerializedName("email") val email: String? = null
    )

    /**
     * Each getter chains safe calls through data and attributes, so a missing level returns null
     * instead of throwing.
     */
    fun getCustomerId(): String? = data?.attributes?.customerId
    fun getEmail(): String? = data?.attributes?.email
    fun getPingId(): String? = data?.attributes?.pingId
    fun getBasketId(): String? = data?.attributes?.basketId
    fun getSessionId(): String? = data?.attributes?.sessionId
}
