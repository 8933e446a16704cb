/*
 * Keeps one customer in memory and fetches customer data by chaining a token source into the
 * product repository.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.repository.token.TokenSource
import rx.Observable

class CustomerSessionRepository(private val tokenDetailsRepository: TokenSource,
                                private val accountApiRepository: ProductRepository) : CustomerLocalSource {

    /**
     * This is set only through saveCustomer, and observeCustomer never updates it.
     */
    private var customerData: CustomerData? = null

    override fun observeCustomer(): Observable<CustomerData> {
        // concatMap requests customer data for each emitted token in order, and each request
        // finishes before the next one starts.
        return tokenDetailsRepository.deleteToken().concatMap { accountApiRepository.getCustomerData(it) }
    }

    override fun getCustomer(): CustomerData? {
        return customerData
    }

    override fun saveCustomer(customerData: CustomerData?) {
        this.customerData = customerData
    }
}
