/*
 * Builds the JSON body for a forgotten-password request from one email address. The constructor
 * wraps the email in Attributes and pairs it with a fixed type, so Gson writes it as data.type
 * plus data.attributes.email.
 */
package com.velnerix.bbm.app.net.model.forgottenpassword

import com.google.gson.annotations.SerializedName

class ResetPasswordRequestBody(email: String) {

    @SerializedName("data")
    val data: Data = Data(REQUEST_TYPE, Attributes(email))

    data class Attributes(
        @SerializedName("email")
        val email: String
    )

    data class Data(
        @SerializedName("type")
        val type: String,

        @SerializedName("attributes")
        val attributes: Attributes
    )

    private companion object {
        private const val REQUEST_TYPE = "forgottenPasswordInfo"
    }
}
