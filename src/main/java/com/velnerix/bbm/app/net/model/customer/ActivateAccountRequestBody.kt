/*
 * Builds the JSON body of the activation request. Callers go through create, which wraps the three
 * credentials in attributes and fixes the resource type.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

/**
 * Activates an account from its verification link: the customer's email and password, and the
 * secret carried by the link.
 */
data class ActivateAccountRequestBody(
    @SerializedName("data")
    val data: RequestData,
) {
    companion object {
        /**
         * Changing this text changes data.type in every body that create builds.
         */
        private const val REQUEST_TYPE = "accountActivationInfo"

        /**
         * Produces {"data":{"attributes":{"email":…,"password":…,"secret":…},"type":"accountActivationInfo"}}.
         */
        fun create(email: String, password: String, secret: String): ActivateAccountRequestBody {
            // All three strings pass through unchanged. Nothing here checks for blank or malformed
            // input, so an empty email reaches the server as it is.
            return ActivateAccountRequestBody(
                data = RequestData(
                    attributes = Attributes(
                        email = email,
                        password = password,
                        secret = secret,
                    ),
                    type = REQUEST_TYPE
                )
            )
        }
    }

    /**
     * The "type" key sits beside attributes, not inside it.
     */
    data class RequestData(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("type")
        val type: String,
    )

    data class Attributes(
        @SerializedName("email")
        val email: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("secret")
        val secret: String,
    )
}
