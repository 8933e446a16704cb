/*
 * Builds the JSON body for a password change: a "data" object with an optional user id, a fixed
 * type tag, and attributes holding the old and new passwords. The create function assembles the
 * nesting from three plain arguments.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequestBody(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("id")
        val userId: String?,
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("type")
        val type: String
    )

    data class Attributes(
        @SerializedName("oldPassword")
        val oldPassword: String,
        @SerializedName("newPassword")
        val newPassword: String
    )

    companion object {
        private const val REQUEST_TYPE = "passwordUpdate"

        /**
         * Both passwords are Strings, so swapped arguments still compile.
         */
        fun create(
            userId: String?,
            oldPassword: String,
            newPassword: String
        ): UpdatePasswordRequestBody {
            return UpdatePasswordRequestBody(
                Data(
                    userId,
                    Attributes(oldPassword, newPassword),
                    REQUEST_TYPE
                )
            )
        }
    }
}
