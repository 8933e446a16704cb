package com.velnerix.bbm.app.domain.usecase.address

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.repository.CustomerRepository
import com.velnerix.bbm.app.repository.token.TokenSource

class AddressTokenUseCase(
    private val atgApiRepository: CustomerRepository,
    private val tokenDetailsRepository: TokenSource
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchCustomer(): List<CustomerData> {
        // The token returned by refreshToken() is passed straight into fetchCustomer, so the token
        // call always runs before the customer request.
        // (Both suspend functions are declared in Java interfaces, which type their results as Any?.)
        return atgApiRepository.fetchCustomer((tokenDetailsRepository.refreshToken() as String)) as List<CustomerData>
    }
}
