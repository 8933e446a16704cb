/*
 * Gson model of one error: a code plus a nested description whose text is read from the JSON key
 * "value".
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class BusinessError(
    @SerializedName("Code")
    val code: String,
    @SerializedName("Description")
    val description: Description
) {
    data class Description(
        @SerializedName("value")
        val value: String
    )
}
