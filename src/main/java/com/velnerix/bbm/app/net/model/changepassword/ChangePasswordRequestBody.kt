/*
 * Builds the JSON body for a password change: the constructor takes the old and new passwords, and
 * data wraps them in a type-and-attributes envelope.
 */
package com.velnerix.bbm.app.net.model.changepassword

import com.google.gson.annotations.SerializedName

/**
 * Request body for change password
 */
class ChangePasswordRequestBody(
    @Transient
    private val oldPassword: String,

    @Transient
    private val newPassword: String
) {
    /**
     * The constructor values are transient, so Gson writes the passwords only here, inside
     * data.attributes, and not again at the top level.
     */
    @SerializedName("data")
    val data: Data = Data(REQUEST_TYPE, Attributes(oldPassword, newPassword))

    data class Data(
        @SerializedName("type")
        val type: String,

        @SerializedName("attributes")
        val attributes: Attributes,
    )

    data class Attributes(
        @SerializedName("oldPassword")
        val oldPassword: String,
        @SerializedName("newPassword")
        val newPassword: String
    )

    private companion object {
        // Sent as data.type in every request built by this class.
        private const val REQUEST_TYPE = "customerPasswordUpdateInfo"
    }
}
