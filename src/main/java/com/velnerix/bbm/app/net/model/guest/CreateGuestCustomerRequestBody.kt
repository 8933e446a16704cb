/*
 * Builds the JSON body for creating a guest customer: create wraps the email and the pelvaZa list
 * as data.attributes, and Data adds the type tag beside them.
 */
package com.velnerix.bbm.app.net.model.guest

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission

data class CreateGuestCustomerRequestBody(@SerializedName("data") val data: Data) {
    companion object {
        fun create(
            email: String,
            pelvaZa: List<MarketingChannelSubmission>?
        ): CreateGuestCustomerRequestBody =
            CreateGuestCustomerRequestBody(Data(Attributes(email, pelvaZa)))
    }

    /**
     * Because create never passes type, every body it builds carries the default
     * guestCustomerCreate.
     */
    data class Data(
        @SerializedName("attributes") val attributes: Attributes,
        @SerializedName("type") val type: String = "guestCustomerCreate"
    )

    /**
     * A null pelvaZa list is passed through unchanged from create.
     */
    data class Attributes(
        @SerializedName("email") val email: String,
        @SerializedName("pelvaZa") val pelvaZa: List<MarketingChannelSubmission>?
    )
}
