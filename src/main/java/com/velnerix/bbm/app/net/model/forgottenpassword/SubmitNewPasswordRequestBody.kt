/*
 * Builds the JSON body that sends a secret and a new password. The constructor values are wrapped
 * into Attributes under data with a fixed type, and only that nested data object reaches the
 * serialized output.
 */
package com.velnerix.bbm.app.net.model.forgottenpassword

import com.google.gson.annotations.SerializedName

class SubmitNewPasswordRequestBody(
    @Transient private val secret: String,
    @Transient private val newPassword: String
) {
    @SerializedName("data")
    val data: Data = Data(REQUEST_TYPE, Attributes(secret, newPassword))

    data class Attributes(
        @SerializedName("secret")
        val secret: String,
        @SerializedName("newPassword")
        val newPassword: String
    )

    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: Attributes
    )

    private companion object {
        private const val REQUEST_TYPE = "customerPasswordUpdateInfo"
    }
}
