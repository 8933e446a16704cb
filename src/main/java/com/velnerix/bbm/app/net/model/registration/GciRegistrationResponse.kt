/*
 * Models the registration reply as Gson reads it: the created resource's type and id, plus an
 * email and customer type under attributes.
 */
package com.velnerix.bbm.app.net.model.registration

import com.google.gson.annotations.SerializedName

data class GciRegistrationResponse(
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("type") val type: String,
        @SerializedName("id") val id: String,
        @SerializedName("attributes") val attributes: Attributes
    )

    data class Attributes(
        @SerializedName("email") val email: String,
        @SerializedName("customerType") val customerType: String
    )
}
