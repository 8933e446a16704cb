/*
 * Serves customer data for the account flow, either from the cache inherited from
 * CustomerDataCache or, when that cache is stale, from ProductRepository. Reading and saving both
 * first take the value emitted by tokenDetailsRepository.deleteToken() and pass it to the API
 * call. Each CustomerData returned is then handed to consultCache.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.repository.token.TokenSource
import app.storage.PreferencesManager
import rx.Observable

class AccountCustomerRepository(private val tokenDetailsRepository: TokenSource,
                                private val accountApiRepository: ProductRepository,
                                private val customerMapper: CustomerMapper,
                                preferencesManager: PreferencesManager
): CustomerDataCache(preferencesManager), CustomerDataSource {

    override fun loadCustomerData(): Observable<CustomerData> {
        // When isStale is false, the cached subject's item is unwrapped through its data property
        // and no network call is made.
        return when(!isStale) {
            true -> getSubject().map { it.data }
            false -> tokenDetailsRepository.deleteToken()
                    .flatMap { accountApiRepository.getCustomerData(it) }
                    .doOnNext(this::consultCache)
        }
    }

    override fun saveCustomerData(customerData: CustomerData): Observable<CustomerData> {
        return tokenDetailsRepository.deleteToken()
                .flatMap { token -> postCustomerData(token, customerData) }
                .doOnNext(this::consultCache)
    }

    /**
     * The same token goes both to updateCustomerData and into the request body built by
     * customerMapper.mapRequestBody.
     */
    private fun postCustomerData(token: String, customerData: CustomerData): Observable<CustomerData> {
        return accountApiRepository.updateCustomerData(token, customerMapper.mapRequestBody(token, customerData))
    }
}
