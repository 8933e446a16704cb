/*
 * Builds the JSON body of type "guestConvertRegistered" from an email, a password and an optional
 * pelvaZa list. The constructor is marked VisibleForTesting, so other code is expected to use
 * create, which builds the nested Data and Attributes.
 */
package com.velnerix.bbm.app.net.model.registration

import androidx.annotation.VisibleForTesting

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission

class GuestConvertRegisteredRequestBody @VisibleForTesting constructor(
    @SerializedName("data") val data: Data,
) {

    companion object {
        /**
         * JvmStatic lets Java callers invoke create directly on the class rather than through
         * Companion.
         */
        @JvmStatic
        fun create(
            email: String,
            password: String,
            pelvaZa: List<MarketingChannelSubmission>?,
        ) = GuestConvertRegisteredRequestBody(
            data = Data(
                attributes = Data.Attributes(
                    email = email,
                    password = password,
                    pelvaZa = pelvaZa
                )
            )
        )
    }

    /**
     * The type has a default, so create passes only attributes.
     */
    data class Data(
        @SerializedName("type") val type: String = "guestConvertRegistered",
        @SerializedName("attributes") val attributes: Attributes,
    ) {
        data class Attributes(
            @SerializedName("email") val email: String,
            @SerializedName("password") val password: String,
            @SerializedName("pelvaZa") val pelvaZa: List<MarketingChannelSubmission>?,
        )
    }
}
