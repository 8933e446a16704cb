/*
 * Builds a Gson request body that carries one email, nested as data.attributes.email beside a
 * fixed data.type.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class EmailExistenceRequestBody(
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("attributes") val attributes: Attributes,
        @SerializedName("type") val type: String
    )

    data class Attributes(
        @SerializedName("email") val email: String
    )

    companion object {
        private const val REQUEST_TYPE = "customerIdentificationInfo"

        /**
         * The only factory shown that fills in REQUEST_TYPE, so callers supply just the email.
         */
        fun create(email: String): EmailExistenceRequestBody {
            return EmailExistenceRequestBody(Data(Attributes(email), REQUEST_TYPE))
        }
    }
}
