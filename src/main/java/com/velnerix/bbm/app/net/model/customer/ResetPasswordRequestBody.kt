/*
 * Builds the JSON body for a password reset as Gson serializes it: a "data" object holding a type
 * tag and attributes with the new password and a nested flowInfo carrying the flow id. The create
 * function builds this nesting, so callers pass only the two strings.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestBody(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("type")
        val type: String
    )

    data class Attributes(
        @SerializedName("flowInfo")
        val flowInfo: FlowInfo,
        @SerializedName("newPassword")
        val newPassword: String
    )

    data class FlowInfo(
        @SerializedName("flowId")
        val flowId: String
    )

    companion object {
        /**
         * Fixed type tag sent with every reset body built through create.
         */
        private const val REQUEST_TYPE = "passwordResetInfo"

        fun create(newPassword: String, flowId: String): ResetPasswordRequestBody {
            return ResetPasswordRequestBody(
                Data(
                    Attributes(FlowInfo(flowId), newPassword),
                    REQUEST_TYPE
                )
            )
        }
    }
}
