/*
 * Converts both customer response types into TokenDetails, returning null whenever the customer id
 * is null, which callers treat as not logged in.
 */
package com.velnerix.bbm.app.repository.token

import com.velnerix.bbm.app.domain.model.TokenDetails
import com.velnerix.bbm.app.net.model.customer.CustomerDetailsResponse
import com.velnerix.bbm.app.net.model.token.TokenDetailsResponse

class TokenDetailsMapper {

    fun map(response: CustomerDetailsResponse): TokenDetails? {
        return response.getCustomerId()?.let {
           TokenDetails(it, response.getEmail(), response.getBasketId())
        }
    }

    /**
     * The email is always null for this response type.
     */
    fun map(response: TokenDetailsResponse) : TokenDetails? {
        return response?.customerId?.let {
            TokenDetails(it, null, response.basketId)
        }
    }
}
