/*
 * Wraps CustomerMapper.map as a function object that turns the customer registration response into
 * non-null CustomerData inside an Rx chain.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.net.model.customer.CustomerResourcesResponse

internal class RegistrationResponseMapperFunction(private val mapper: CustomerMapper) : Function1<CustomerResourcesResponse, CustomerData> {
    override fun invoke(response: CustomerResourcesResponse): CustomerData = mapper.map(response)
}
