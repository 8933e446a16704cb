/*
 * Client credentials that Gson writes under the keys clientId and clientSecret.
 */
package com.brabelia.mobilesdk.sync.payloads

import com.google.gson.annotations.SerializedName

class AuthTokenPayload(
    @SerializedName("clientId") private val clientId: String,
    @SerializedName("clientSecret") private val clientSecret: String
)
