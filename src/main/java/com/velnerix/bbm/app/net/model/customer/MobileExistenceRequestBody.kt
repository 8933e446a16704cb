/*
 * Request body that looks up a customer by email: create puts the email in attributes and the
 * customerIdentificationInfo type under data.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class MobileExistenceRequestBody(
    @SerializedName("data")
    val data: RequestData,
) {
    companion object {
        private const val REQUEST_TYPE = "customerIdentificationInfo"

        /**
         * Use this factory, because REQUEST_TYPE is private and calling the constructors directly
         * means passing the type string by hand.
         */
        fun create(email: String): MobileExistenceRequestBody {
            return MobileExistenceRequestBody(
                data = RequestData(
                    attributes = Attributes(
                        email = email,
                    ),
                    type = REQUEST_TYPE
                )
            )
        }
    }

    data class RequestData(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("type")
        val type: String,
    )

    data class Attributes(
        @SerializedName("email")
        val email: String,
    )
}
