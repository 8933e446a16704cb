/*
 * Runs two login flows: one with credentials and one that exchanges an existing token. Each makes
 * one network call, and the mapper turns its response into an AuthResult, so both return the same
 * type.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.mapper.AuthResultMapper
import com.velnerix.bbm.app.net.api.GciLoginService
import com.velnerix.bbm.app.net.model.login.GciLoginRequestBody
import com.velnerix.bbm.app.net.model.token.ExchangeGciTokenRequestBody
import rx.Observable

class AuthRepositoryImpl(private val gciAuthApi: GciLoginService, private val authMapper: AuthResultMapper) : AuthRepository {

    override fun authenticate(username: String, password: String, securityCode: String?): Observable<AuthResult> {
        // securityCode may be null and goes into the request body as given.
        return gciAuthApi.login(GciLoginRequestBody(username, password, securityCode))
                .map { authMapper.toAuthResult(it) }
    }

    override fun authenticateByToken(token: String): Observable<AuthResult> {
        return gciAuthApi.exchangeGciToken(ExchangeGciTokenRequestBody(token))
                .map { authMapper.toAuthResult(it) }
    }

}
