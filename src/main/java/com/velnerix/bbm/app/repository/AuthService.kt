package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.net.api.AuthApi
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response
import rx.Single

/**
 * The OAuth token service as the older session code uses it: a refresh token exchanged for a new
 * token pair, with the client credentials of the password grant (as AuthRepository2 sends them).
 */
class AuthService(private val api: AuthApi) {

    fun refreshToken(refreshToken: String): Single<OAuth2Response> =
        api.refreshToken(refreshToken, CLIENT_ID, CLIENT_SECRET, GRANT_TYPE_REFRESH_TOKEN).toSingle()

    private companion object {
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
        const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    }
}
