/*
 * Gson reads the JSON "data" object into Data, whose "attributes" hold the mobile number and the
 * SMS permission flag.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

/**
 * Response class used to wrap mobile information about the customer.
 */
data class CustomerMobileInfoResponse(
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("type") val type: String,
        @SerializedName("attributes") val attributes: Attributes
    ) {
        /**
         * The wire key allowedForSMS maps to the property allowedForSms, so the Kotlin name can
         * change only while the SerializedName key stays the same.
         */
        data class Attributes(
            @SerializedName("mobileNumber") val mobileNumber: String,
            @SerializedName("allowedForSMS") val allowedForSms: Boolean
        )
    }
}
