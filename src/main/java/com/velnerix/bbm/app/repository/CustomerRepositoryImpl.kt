/*
 * Handles customer account operations over two services. gciApi covers existence checks,
 * registration, activation, passcode validation and password reset. gciCustomerApi reads and
 * updates the customer and changes the password. Each method builds a request body with its
 * factory and makes a single call. Where a mapper is given, it turns the raw response into a
 * domain model; the other methods return the service's observable unchanged. Nothing is cached
 * here, so each subscription relies on what the service observable does.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.CustomerEmailInfo
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.mapper.AccountActivationMapper
import com.velnerix.bbm.app.mapper.CustomerEmailInfoMapper
import com.velnerix.bbm.app.mapper.CustomerMobileInfoMapper
import com.velnerix.bbm.app.net.api.CustomerAccountApi
import com.velnerix.bbm.app.net.api.CustomerService
import com.velnerix.bbm.app.net.model.customer.ActivateAccountRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.net.model.customer.EmailExistenceRequestBody
import com.velnerix.bbm.app.net.model.customer.MobileExistenceRequestBody
import com.velnerix.bbm.app.net.model.customer.ResetPasswordRequestBody
import com.velnerix.bbm.app.net.model.customer.UpdatePasswordRequestBody
import com.velnerix.bbm.app.net.model.forgottenpassword.TriggerResetPasswordRequestBody
import com.velnerix.bbm.app.net.model.forgottenpassword.ValidatePasscodeRequestBody
import com.velnerix.bbm.app.net.model.registration.GciRegistrationRequestBody
import rx.Observable

class CustomerRepositoryImpl(
    private val gciApi: CustomerAccountApi,
    private val gciCustomerApi: CustomerService,
    private val customerMobileInfoMapper: CustomerMobileInfoMapper,
    private val customerEmailInfoMapper: CustomerEmailInfoMapper,
    private val customerMapper: CustomerMapper,
    private val accountActivationMapper: AccountActivationMapper
) : CustomerDataRepository, ProductRepository {

    /**
     * The email is passed to the mapper along with the response, so the result can carry the
     * address that was checked.
     */
    override fun fetchMobileInfo(email: String): Observable<CustomerMobileInfo> =
        gciApi
            .checkMobileExistence(MobileExistenceRequestBody.create(email))
            .map { response -> customerMobileInfoMapper.toCustomerMobileInfo(email, response) }

    override fun registerGci(registrationRequestBody: GciRegistrationRequestBody) =
        gciApi.registerGciCustomer(registrationRequestBody)

    /**
     * The token is not used, and this returns exactly what fetchCustomer returns.
     */
    override fun getCustomerData(token: String): Observable<CustomerData> = fetchCustomer()

    override fun fetchCustomer(): Observable<CustomerData> =
        gciCustomerApi.getCustomer()
            .map { customerMapper.map(it) }

    /**
     * This overload also ignores the token and delegates to the single-argument version below.
     */
    override fun updateCustomerData(token: String, requestBody: CustomerDataRequestBody): Observable<CustomerData> =
        updateCustomerData(requestBody)

    override fun updateCustomerData(customerDataRequestBody: CustomerDataRequestBody) =
        gciCustomerApi.updateCustomerData(customerDataRequestBody)
            .map { customerMapper.map(it) }

    /**
     * type is forwarded with the email inside the request body, and its value is not checked here.
     */
    override fun sendVerificationCode(email: String, type: String) =
        gciApi.triggerResetPassword(TriggerResetPasswordRequestBody.create(email, type))

    override fun activateAccount(email: String, password: String, secret: String) =
        gciApi.activateAccount(ActivateAccountRequestBody.create(email, password, secret))
            .map { accountActivationMapper.mapAccountActivation(it) }

    /**
     * pingFedId is passed to the service as its own argument, separate from the body that holds
     * flowId and passcode.
     */
    override fun validatePasscode(pingFedId: String, flowId: String, passcode: String) =
        gciApi.validatePasscode(pingFedId, ValidatePasscodeRequestBody.create(flowId, passcode))

    /**
     * Unlike validatePasscode, the body comes first and pingFedId comes last, and the factory
     * takes newPassword before flowId.
     */
    override fun resetPassword(pingFedId: String, flowId: String, newPassword: String) =
        gciApi.resetPassword(ResetPasswordRequestBody.create(newPassword, flowId), pingFedId)

    /**
     * account is nullable and is passed to the request factory as given.
     */
    override fun updatePassword(account: String?, oldPassword: String, newPassword: String) =
        gciCustomerApi.updatePassword(UpdatePasswordRequestBody.create(account, oldPassword, newPassword))

    /**
     * Unlike fetchMobileInfo, the mapper gets only the response and not the email.
     */
    override fun checkEmailExistence(email: String): Observable<CustomerEmailInfo> =
        gciApi.checkEmailExistence(EmailExistenceRequestBody.create(email))
            .map { response -> customerEmailInfoMapper.toCustomerEmailInfo(response) }

}
