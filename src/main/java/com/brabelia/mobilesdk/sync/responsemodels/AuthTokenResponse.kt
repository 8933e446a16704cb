/*
 * Holds the Gson-parsed token reply: an access token, its lifetime, token type and a runtime URL,
 * all set only by deserialization.
 */
package com.brabelia.mobilesdk.sync.responsemodels

import com.google.gson.annotations.SerializedName

internal class AuthTokenResponse {
    @SerializedName("accessToken")
    lateinit var accessToken: String
        private set

    @SerializedName("expiresIn")
    var expiresIn: Int = 0
        private set

    @SerializedName("tokenType")
    lateinit var tokenType: String
        private set

    @SerializedName("dfRuntimeUrl")
    lateinit var dfRuntimeUrl: String
        private set
}
