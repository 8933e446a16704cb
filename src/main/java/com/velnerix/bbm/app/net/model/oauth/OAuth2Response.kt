package com.velnerix.bbm.app.net.model.oauth

import com.google.gson.annotations.SerializedName

/**
 * The OAuth 2.0 token response (RFC 6749, 5.1): expiresIn is in seconds from issue.
 */
data class OAuth2Response(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Long
)
