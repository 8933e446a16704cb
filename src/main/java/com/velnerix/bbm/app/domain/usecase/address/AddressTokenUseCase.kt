package com.velnerix.bbm.app.domain.usecase.address

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.repository.CustomerRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import retrofit2.Response

class AddressTokenUseCase(
    private val atgApiRepository: CustomerRepository,
    private val tokenDetailsRepository: TokenSource
) {

    suspend fun fetchCustomer(): Response<CustomerData> {
        // The token returned by refreshToken() is passed straight into fetchCustomer, so the token
        // call always runs before the customer request.
        return atgApiRepository.fetchCustomer((tokenDetailsRepository.refreshToken()))
    }
}
