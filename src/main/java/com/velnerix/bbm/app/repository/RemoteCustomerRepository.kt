/*
 * Implements BasketRepository as a thin layer over CustomerApiV2: each method builds a request
 * body from its arguments, calls one endpoint and, where a response body is used, maps it to a
 * domain type through one of the Function1 wrappers. Completable results carry only success or
 * failure, while Observable results carry mapped data. fetchCustomer is the one suspend method,
 * and it maps its response directly with ShippingAddressMapper. Apart from the injected APIs and
 * mappers the class keeps no state of its own.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.net.api.CustomerApiV2
import com.velnerix.bbm.app.net.model.addresses.DeleteShippingAddressRequestBody
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressMapper
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressRequest
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressUpdateRequestBody
import com.velnerix.bbm.app.net.model.basket.AtgMergeBasketRequestBody
import com.velnerix.bbm.app.net.model.basket.DeleteSavedForLaterItemRequestBody
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody
import com.velnerix.bbm.app.net.model.changepassword.ChangePasswordRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.net.model.forgottenpassword.ResetPasswordRequestBody
import com.velnerix.bbm.app.net.model.forgottenpassword.SubmitNewPasswordRequestBody
import com.velnerix.bbm.app.net.model.guest.CreateGuestCustomerRequestBody
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingConsentChannel
import com.velnerix.bbm.app.net.model.marketing.UpdateMarketingConsentBody
import com.velnerix.bbm.app.net.model.promotion.PromotionRequestBody
import com.velnerix.bbm.app.net.model.registration.CustomerType
import com.velnerix.bbm.app.net.model.registration.GuestConvertRegisteredRequestBody
import com.velnerix.bbm.app.net.model.registration.RegistrationRequestBody
import rx.Completable
import rx.Observable

class RemoteCustomerRepository(
        private val api: CustomerApiV2,
        private val nullableAtgApi: CustomerApiV2,
        private val customerMapper: CustomerMapper,
        private val addressMapper: ShippingAddressMapper) : BasketRepository {

    /**
     * Suspends on the shipping-addresses call and hands the whole response to
     * mapAddressesResponse; the return type is inferred from that mapper.
     */
    override suspend fun fetchCustomer(customerId: String) =
        addressMapper.mapAddressesResponse(api.getShippingAddresses(customerId))

    /**
     * Fetches marketing consent and keeps only its channel list, using the shared PelvaZaFunction
     * instance instead of allocating a wrapper per call.
     */
    override fun observeCustomer(customerId: String): Observable<List<MarketingConsentChannel>> =
            api.getMarketingConsent(customerId).map(PelvaZaFunction.Companion.instance)

    /**
     * Creates a shipping address built from customerData, then maps the created-address response
     * through a new AddressResponseMapperFunction made on each call.
     */
    override fun updateCustomer(customerId: String, customerData: CustomerData): Observable<CustomerData> =
            api.createShippingAddress(customerId, ShippingAddressRequest.create(customerData))
                    .map(AddressResponseMapperFunction(addressMapper))

    /**
     * Sends the submitted channels as a marketing consent update; customerId is passed both as the
     * call argument and inside the body.
     */
    override fun deleteAddresses(customerId: String, pelvaZa: List<MarketingChannelSubmission>): Completable =
            api.updateMarketingConsent(customerId, UpdateMarketingConsentBody(customerId, pelvaZa))

    /**
     * Passes requestBody unchanged to the customer update endpoint and maps the returned resource
     * with CustomerUpdateMapperFunction.
     */
    override fun updateCustomerData(customerId: String, requestBody: CustomerDataRequestBody): Observable<CustomerData> =
            api.updateCustomer(customerId, requestBody).map(CustomerUpdateMapperFunction(customerMapper))

    /**
     * Reads the customer resource and maps it to CustomerData with CustomerResponseMapperFunction.
     */
    override fun getCustomerData(customerId: String): Observable<CustomerData> =
            api.getCustomer(customerId).map(CustomerResponseMapperFunction(customerMapper))

    /**
     * Deletes one shipping address: the single addressId is wrapped by
     * DeleteShippingAddressRequestBody.create.
     */
    override fun removeAddress(customerId: String, addressId: String): Completable =
            api.deleteShippingAddresses(customerId, DeleteShippingAddressRequestBody.create(addressId))

    /**
     * addressId picks the address to overwrite; the body is built from customerData and the
     * response goes through AddressUpdateMapperFunction.
     */
    override fun updateAddress(customerId: String, addressId: String, customerData: CustomerData): Observable<CustomerData> =
            api.updateShippingAddress(customerId, addressId, ShippingAddressUpdateRequestBody.create(customerData))
                    .map(AddressUpdateMapperFunction(addressMapper))

    /**
     * Posts token and newPassword to the reset-password endpoint; only completion or failure is
     * reported.
     */
    override fun removePromotion(token: String, newPassword: String): Completable =
            api.resetPassword(SubmitNewPasswordRequestBody(token, newPassword))

    /**
     * pelvaZa may be null and is handed to the request factory as is.
     */
    override fun updateItems(username: String, password: String, pelvaZa: List<MarketingChannelSubmission>?): Completable =
            api.convertGuestToRegistered(GuestConvertRegisteredRequestBody.create(username, password, pelvaZa))

    /**
     * Registers a customer; oldToken and pelvaZa may be null and go into the request body
     * unchanged, and the response is mapped with RegistrationResponseMapperFunction.
     */
    override fun addItems(
            username: String,
            password: String,
            oldToken: String?,
            customerType: CustomerType,
            pelvaZa: List<MarketingChannelSubmission>?): Observable<CustomerData> =
            api.registerCustomer(RegistrationRequestBody(username, password, oldToken, customerType, pelvaZa))
                    .map(RegistrationResponseMapperFunction(customerMapper))

    /**
     * The endpoint takes a list of lines, so the single itemId is wrapped in a one-element list.
     */
    override fun clearBasket(itemId: String): Completable =
            api.deleteSavedListLines(listOf(DeleteSavedForLaterItemRequestBody(itemId)))

    /**
     * Merges the origin basket and profile into basketId; the response is not mapped, which is why
     * the element type is left as a star projection.
     */
    override fun checkout(basketId: String, originBasketId: String, originProfileId: String): Observable<*> =
            api.mergeBasket(basketId, AtgMergeBasketRequestBody.create(originBasketId, originProfileId))

    /**
     * Forwards requestBody unchanged to the favourite-store update for basketId.
     */
    override fun updateFavouriteStore(basketId: String, requestBody: UpdateFavouriteStoreForBasketRequestBody): Completable =
            api.updateFavouriteStoreForBasket(basketId, requestBody)

    /**
     * Sends email to the forgotten-password endpoint.
     */
    override fun refreshBasket(email: String): Completable =
            api.forgottenPassword(ResetPasswordRequestBody(email))

    /**
     * Sends old and new password to the change-password endpoint.
     */
    override fun updateQuantity(oldPassword: String, newPassword: String): Completable =
            api.changePassword(ChangePasswordRequestBody(oldPassword, newPassword))

    /**
     * pelvaZa may be null and is handed to the request factory unchanged.
     */
    override fun updateAddresses(customerId: String, pelvaZa: List<com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission>?): Completable =
            api.createGuestCustomer(CreateGuestCustomerRequestBody(customerId, pelvaZa))

    /**
     * promoType is sent as its value field; the four optional codes may be null and are placed in
     * the body in the order the PromotionRequestBody constructor takes them.
     */
    override fun applyPromotion(
            basketId: String, promoType: PromotionType, promoCode: String, secondaryCode: String?,
            secondaryNumber: String?, voucherCode: String?, channelCode: String?): Completable =
            api.addPromotions(basketId, PromotionRequestBody(
                    promoType.value, promoCode, secondaryCode,
                    secondaryNumber, voucherCode, channelCode))

    /**
     * Reuses PromotionRequestBody for deletion, sending only type and code and setting all four
     * optional fields to null.
     */
    override fun removePromotionType(basketId: String, promoType: PromotionType, promoCode: String): Completable =
            api.deletePromotions(basketId, PromotionRequestBody(promoType.value, promoCode, null, null, null, null))
}
