/*
 * Wraps the customer API for shipping addresses and marketing consent, building request bodies
 * from domain values and mapping address responses back through ShippingAddressMapper. Most calls
 * return Rx streams, but the address list is fetched by a suspend function. Create and update emit
 * the mapped address, and the other writes complete without a value.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission
import com.velnerix.bbm.app.net.api.CustomerApiV3
import com.velnerix.bbm.app.net.model.addresses.DeleteShippingAddressRequestBody
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressMapper
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressRequest
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressUpdateRequestBody
import com.velnerix.bbm.app.net.model.guest.CreateGuestCustomerRequestBody
import com.velnerix.bbm.app.net.model.marketing.UpdateMarketingConsentBody
import rx.Completable
import rx.Observable

class ShippingAddressRepository
constructor(
  private val api: CustomerApiV3,
  private val addressMapper: ShippingAddressMapper
) : CustomerRepository {
  // Only the marketingConsentChannels list is kept from each consent response.
  override fun observeCustomer(customerId: String) = api.getMarketingConsent(customerId)
      .map { it.data.attributes.marketingConsentChannels }

  /**
   * Retrieves the customer's shipping addresses
   */
  override suspend fun fetchCustomer(customerId: String) =
      addressMapper.mapAddressesResponse(api.getShippingAddresses(customerId))

  // The submission list may be null and is placed in the guest-creation body as given.
  override fun updateAddresses(
    customerId: String,
    trobAcceptanceDate: List<com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission>?
  ): Completable = api.convertToGuest(
      CreateGuestCustomerRequestBody(customerId, trobAcceptanceDate))

  // Emits the server's copy of the new address after mapping, not the customerData passed in.
  override fun updateCustomer(
    customerId: String,
    customerData: CustomerData
  ): Observable<CustomerData> =
      api.createShippingAddress(customerId, ShippingAddressRequest.create(customerData))
          .map(addressMapper::mapAddressResponse)

  /**
   * Updates the marketing consent information for given customerId.
   *
   * @param customerId the unique identifier to identify the customer.
   * @param pelvaZa the [list] of [MarketingChannelSubmission].
   * @return the [Completable] result.
   */
  override fun deleteAddresses(customerId: String, pelvaZa: List<MarketingChannelSubmission>): Completable =
      api.updateMarketingConsent(customerId, UpdateMarketingConsentBody(customerId, pelvaZa))

  // Only the address id goes into the delete body; the customer id is passed to the call
  // separately.
  override fun removeAddress(customerId: String, addressId: String): Completable =
    api.deleteShippingAddresses(customerId,
        DeleteShippingAddressRequestBody.create(addressId))

  // Uses the update body for one address chosen by id, and the reply goes through the same
  // single-address mapper as creation.
  override fun updateAddress(customerId: String, addressId: String,
                             customerData: CustomerData): Observable<CustomerData> =
    api.updateShippingAddress(customerId, addressId,
        ShippingAddressUpdateRequestBody.create(customerData))
        .map(addressMapper::mapAddressResponse)
}
