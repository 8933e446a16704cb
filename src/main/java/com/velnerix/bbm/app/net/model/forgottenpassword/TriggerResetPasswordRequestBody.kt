/*
 * Builds the JSON body that triggers a password reset from an email and a trigger mode. The create
 * factory wraps both into Attributes, pairs them with the private fixed type and returns the
 * top-level body. The public constructor also accepts a Data built directly with any type string,
 * so create is the path that fixes the type.
 */
package com.velnerix.bbm.app.net.model.forgottenpassword

import com.google.gson.annotations.SerializedName

data class TriggerResetPasswordRequestBody(
    @SerializedName("data")
    val data: Data
) {
    companion object {
        private const val REQUEST_TYPE = "triggerResetPasswordInfo"
        /**
         * Attributes comes first and the type second, matching Data's parameter order; the email
         * goes to email and the mode to triggerMode, never swapped.
         */
        fun create(email: String, triggerMode: String): TriggerResetPasswordRequestBody {
            return TriggerResetPasswordRequestBody(
                Data(
                    Data.Attributes(
                        email,
                        triggerMode
                    ), REQUEST_TYPE
                )
            )
        }
    }

    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("type")
        val type: String
    ) {
        data class Attributes(
            @SerializedName("email")
            val email: String,
            @SerializedName("triggerMode")
            val triggerMode: String
        )
    }
}
