/*
 * Wraps ShippingAddressMapper.mapAddressResponse as a function object; RemoteCustomerRepository
 * maps updated-address responses through it, getting CustomerData or null.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressMapper
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressResponse

internal class AddressUpdateMapperFunction(private val mapper: ShippingAddressMapper) : Function1<ShippingAddressResponse, CustomerData?> {
    override fun invoke(response: ShippingAddressResponse): CustomerData? = mapper.mapAddressResponse(response)
}
