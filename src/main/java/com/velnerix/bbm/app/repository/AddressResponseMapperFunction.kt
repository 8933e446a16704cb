/*
 * Adapts a ShippingAddressMapper into a one-argument function so an Rx map step can turn a
 * created-address response into CustomerData or null.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressMapper
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressResponse

internal class AddressResponseMapperFunction(private val mapper: ShippingAddressMapper) : Function1<ShippingAddressResponse, CustomerData?> {
    override fun invoke(response: ShippingAddressResponse): CustomerData? = mapper.mapAddressResponse(response)
}
