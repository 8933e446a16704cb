package com.velnerix.bbm.app.net.model.login

import com.google.gson.annotations.SerializedName

/**
 * Class representing response sent back from the login endpoint
 */
data class GciLoginResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("tokenType")
    val tokenType: String,
    @SerializedName("expiresIn")
    val expiresIn: Long
)
