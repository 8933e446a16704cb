package com.velnerix.bbm.app.net.model.login

import com.google.gson.annotations.SerializedName

/**
 * Data object that is passed when making a login request
 */
data class GciLoginRequestBody(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("sourceToken")
    val sourceToken: String? = null
)
