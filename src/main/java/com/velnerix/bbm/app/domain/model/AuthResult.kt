package com.velnerix.bbm.app.domain.model

/**
 * Data class mapping the authentication result.
 */
data class AuthResult(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Long
)
