/*
 * Copies the access token, refresh token, token type and expiry into one AuthResult from either of
 * two login responses. Both overloads use the same field order, so callers get the same result
 * type from either login path.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.net.model.login.GciLoginResponse
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response

class AuthResultMapper {

    fun toAuthResult(gciLoginResponse: GciLoginResponse): AuthResult {
        return AuthResult(gciLoginResponse.accessToken,
                gciLoginResponse.refreshToken,
                gciLoginResponse.tokenType,
                gciLoginResponse.expiresIn)
    }

    fun toAuthResult(oAuth2Response: OAuth2Response): AuthResult {
        return AuthResult(oAuth2Response.accessToken,
                oAuth2Response.refreshToken,
                oAuth2Response.tokenType,
                oAuth2Response.expiresIn)
    }
}
