/*
 * Mirrors AtgTokenRepository against CustomerApiV3: observeToken maps each response via
 * TokenDetailsMapper, which gives null without a customer id, and the getters extract one field or
 * throw UserNotLoggedInException.
 */
package com.velnerix.bbm.app.repository.token

import com.velnerix.bbm.app.domain.model.TokenDetails
import com.velnerix.bbm.app.domain.usecase.basket.UserNotLoggedInException
import com.velnerix.bbm.app.net.api.CustomerApiV3
import com.velnerix.bbm.app.net.model.customer.CustomerDetailsResponse
import com.velnerix.bbm.app.utils.isNotNullOrEmpty
import rx.Observable

class AtgV3TokenRepository(
        private val atgV3Api: CustomerApiV3,
        private val tokenDetailsMapper: TokenDetailsMapper
) : TokenSource {
    /**
     * Missing details, or an email rejected by isNotNullOrEmpty, fail as not logged in.
     */
    override fun getToken(): Observable<String?> =
            observeToken()
                    .map { customerDetails -> customerDetails?.customerEmail?.takeIf { it.isNotNullOrEmpty() } ?: throw UserNotLoggedInException("Not logged in!") }

    override fun getRefreshToken(): Observable<String?> =
            observeToken()
                    .map { customerDetails -> if (customerDetails == null) throw UserNotLoggedInException("Not logged in!") else customerDetails.basketId }

    /**
     * Calls the API directly, so getCustomerId must return a non-blank value or this throws
     * UserNotLoggedInException.
     */
    override suspend fun refreshToken(): String {
        val tokenResource: CustomerDetailsResponse = atgV3Api.getCustomerResources()
        return tokenResource.getCustomerId()?.takeIf { it.isNotBlank() } ?: throw UserNotLoggedInException("Not logged in!")
    }

    /**
     * Details exist only when the mapper found a customer id, so this fails just for null or empty
     * ids.
     */
    override fun deleteToken(): Observable<String> =
            observeToken()
                    .map { customerDetails -> customerDetails?.customerId?.takeIf { it.isNotEmpty() } ?: throw UserNotLoggedInException("Not logged in!") }

    override fun observeToken(): Observable<TokenDetails?> =
            atgV3Api.fetchCustomerResources()
                    .map(tokenDetailsMapper::map)

}
