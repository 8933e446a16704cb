/*
 * Maps a reset-password flow response: Gson reads the nested data object and its id, and type
 * starts from a fixed default value.
 */
package com.velnerix.bbm.app.net.model.forgottenpassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordFlowResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("id")
        val id: String
    ) {
        /**
         * Declared in the body rather than the constructor, so it is left out of the data class's
         * equals, hashCode, toString and copy.
         */
        @SerializedName("type")
        val type: String = "flowInfo"
    }
}
