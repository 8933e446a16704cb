/*
 * A Retrofit interface whose calls are all POSTs declaring a JSON:API body type. Each returns an
 * RxJava 1 Observable that sends the request on subscription. The reset flow runs in a set order:
 * triggerResetPassword starts it, then validatePasscode and resetPassword each carry the same flow
 * id in a header.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.customer.AccountActivationResponse
import com.velnerix.bbm.app.net.model.customer.ActivateAccountRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerEmailInfoResponse
import com.velnerix.bbm.app.net.model.customer.CustomerMobileInfoResponse
import com.velnerix.bbm.app.net.model.customer.EmailExistenceRequestBody
import com.velnerix.bbm.app.net.model.customer.MobileExistenceRequestBody
import com.velnerix.bbm.app.net.model.customer.ResetPasswordRequestBody
import com.velnerix.bbm.app.net.model.forgottenpassword.ResetPasswordFlowResponse
import com.velnerix.bbm.app.net.model.forgottenpassword.TriggerResetPasswordRequestBody
import com.velnerix.bbm.app.net.model.forgottenpassword.ValidatePasscodeRequestBody
import com.velnerix.bbm.app.net.model.login.GciLoginResponse
import com.velnerix.bbm.app.net.model.registration.GciRegistrationRequestBody
import com.velnerix.bbm.app.net.model.registration.GciRegistrationResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * The account service used before sign-in: e-mail and mobile checks, registration, account
 * activation and the forgotten-password flow (trigger, passcode, new password). The flow id of the
 * identity provider travels in the X-Ping-Fed-Id header.
 */
interface CustomerAccountApi {

    @POST("api/{TENANT_ID}/v1/customers/mobile-existence")
    @Headers("Content-Type: application/vnd.api+json")
    fun checkMobileExistence(@Body body: MobileExistenceRequestBody): Observable<CustomerMobileInfoResponse>

    @POST("api/{TENANT_ID}/v1/customers/email-existence")
    @Headers("Content-Type: application/vnd.api+json")
    fun checkEmailExistence(@Body body: EmailExistenceRequestBody): Observable<CustomerEmailInfoResponse>

    @POST("api/{TENANT_ID}/v1/customers")
    @Headers("Content-Type: application/vnd.api+json")
    fun registerGciCustomer(@Body body: GciRegistrationRequestBody): Observable<GciRegistrationResponse>

    @POST("api/{TENANT_ID}/v1/customers/activate")
    @Headers("Content-Type: application/vnd.api+json")
    fun activateAccount(@Body body: ActivateAccountRequestBody): Observable<AccountActivationResponse>

    @POST("api/{TENANT_ID}/v1/customers/password/reset")
    @Headers("Content-Type: application/vnd.api+json")
    fun triggerResetPassword(@Body body: TriggerResetPasswordRequestBody): Observable<ResetPasswordFlowResponse>

    /**
     * pingFedId is a required String, and Retrofit sends it unchanged as the header value.
     */
    @POST("api/{TENANT_ID}/v1/customers/password/passcode")
    @Headers("Content-Type: application/vnd.api+json")
    fun validatePasscode(
        @Header("X-Ping-Fed-Id") pingFedId: String,
        @Body body: ValidatePasscodeRequestBody
    ): Observable<ResetPasswordFlowResponse>

    /**
     * The header follows the body here, the reverse of validatePasscode; Retrofit binds by
     * annotation, so order does not matter. Observable<Unit> means no response model is read.
     */
    @POST("api/{TENANT_ID}/v1/customers/password")
    @Headers("Content-Type: application/vnd.api+json")
    fun resetPassword(
        @Body body: ResetPasswordRequestBody,
        @Header("X-Ping-Fed-Id") pingFedId: String
    ): Observable<Unit>
}
