/*
 * Gson fills this three-level model from a JSON response, so card details are read through
 * data.attributes. Gson sets fields by reflection and skips Kotlin null checks, so a missing key
 * can leave even the non-null data or attributes null at runtime.
 */
package com.velnerix.bbm.app.net.model.club

import com.google.gson.annotations.SerializedName

data class CreateChannelClubCardResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        /**
         * All seven values are nullable Strings, so dates such as expiryDate arrive unparsed, and
         * an absent key becomes null.
         */
        data class Attributes(
            @SerializedName("expiryDate")
            val expiryDate: String?,
            @SerializedName("loyaltyCardSignUpDate")
            val loyaltyCardSignUpDate: String?,
            @SerializedName("loyaltyCardSource")
            val loyaltyCardSource: String?,
            @SerializedName("loyaltyCardSubMarket")
            val loyaltyCardSubMarket: String?,
            @SerializedName("loyaltyCustomerExpertise")
            val loyaltyCustomerExpertise: String?,
            @SerializedName("loyaltySchemeMembershipNumber")
            val loyaltySchemeMembershipNumber: String?,
            @SerializedName("loyaltySchemeName")
            val loyaltySchemeName: String?
        )
    }
}
