/*
 * Gson serializes this as a JSON object with one refreshToken string.
 */
package com.velnerix.bbm.app.net.model.token

import com.google.gson.annotations.SerializedName

data class ExchangeGciTokenRequestBody(
    @SerializedName("refreshToken")
    private val refreshToken: String
)
