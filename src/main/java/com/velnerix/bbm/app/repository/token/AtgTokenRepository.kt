/*
 * Reads customer identifiers from the V2 customer API: observeToken maps fetched resources via
 * TokenDetailsMapper, and each getter picks one field, failing with UserNotLoggedInException when
 * it is absent.
 */
package com.velnerix.bbm.app.repository.token

import com.velnerix.bbm.app.domain.model.TokenDetails
import com.velnerix.bbm.app.domain.usecase.basket.UserNotLoggedInException
import com.velnerix.bbm.app.net.api.CustomerApiV2
import com.velnerix.bbm.app.net.model.token.TokenDetailsResponse
import rx.Observable

class AtgTokenRepository(
    private val atgApi: CustomerApiV2,
    private val tokenDetailsMapper: TokenDetailsMapper
) : TokenSource {
    /**
     * Null details, a null email or an empty email all end the stream as not logged in.
     */
    override fun getToken(): Observable<String?> =
        observeToken()
            .map { customerDetails -> customerDetails?.customerEmail?.takeIf { it.isNotEmpty() } ?: throw UserNotLoggedInException("Not logged in!") }

    /**
     * Only null details fail; a null basketId is emitted as null.
     */
    override fun getRefreshToken(): Observable<String?> =
        observeToken()
            .map { customerDetails -> if (customerDetails == null) throw UserNotLoggedInException("Not logged in!") else customerDetails.basketId }

    /**
     * Bypasses the mapper and rejects blank ids, so a whitespace-only customer id also counts as
     * not logged in.
     */
    override suspend fun refreshToken(): String {
        val tokenResource: TokenDetailsResponse = atgApi.getCustomerResources()
        return tokenResource.customerId?.takeIf { it.isNotBlank() } ?: throw UserNotLoggedInException("Not logged in!")
    }

    override fun deleteToken(): Observable<String> =
        observeToken()
            .map { customerDetails -> customerDetails?.customerId?.takeIf { it.isNotEmpty() } ?: throw UserNotLoggedInException("Not logged in!") }

    override fun observeToken(): Observable<TokenDetails?> =
        atgApi.fetchCustomerResources()
            .map { tokenDetailsMapper.map(it) }
}
