/*
 * Serves customer data from CustomerDataRepository, reusing the inherited cache subject unless
 * isStale is set, and passes each fetched or saved result to consultCache.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.repository.token.TokenSource
import app.storage.PreferencesManager
import rx.Observable

class GciCustomerRepository(private val tokenDetailsRepository: TokenSource,
							private val gciApiRepository: CustomerDataRepository,
							private val customerMapper: CustomerMapper,
							preferencesManager: PreferencesManager
): CustomerDataCache(preferencesManager), CustomerDataSource {

    override fun loadCustomerData(): Observable<CustomerData> {
        return when(!isStale) {
            true -> getSubject().map { it.data }
            // Unlike the save path, this fetch takes no token from tokenDetailsRepository.
            false -> gciApiRepository.fetchCustomer().doOnNext(this::consultCache)
        }
    }

    override fun saveCustomerData(customerData: CustomerData): Observable<CustomerData> {
        // The token is mapped into a request body by mapGciRequestBody before updateCustomerData
        // is subscribed, and an error at any step skips consultCache.
        return tokenDetailsRepository.token
                .map { customerMapper.mapGciRequestBody(it, customerData) }
                .flatMap { gciApiRepository.updateCustomerData(it) }
                .doOnNext(this::consultCache)
    }
}
