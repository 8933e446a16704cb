package com.velnerix.bbm.app.net.model.oauth

import com.google.gson.annotations.SerializedName

/**
 * The token answer of the OAuth2 token endpoint (password, refresh-token and client-credential
 * grants), with the standard OAuth2 field names. expiresIn is the lifetime in seconds.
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
