/*
 * Declares Retrofit calls that read the customer record, change its password and patch its data,
 * each as an RxJava Observable. The two PATCH calls send their body with the JSON:API content
 * type, and updateCustomerData emits the same response type as getCustomer.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody
import com.velnerix.bbm.app.net.model.customer.GciCustomerResponse
import com.velnerix.bbm.app.net.model.customer.UpdatePasswordRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import rx.Observable

interface CustomerService {

    @GET("api/{TENANT_ID}/v1/customers")
    fun getCustomer(): Observable<GciCustomerResponse>

    /**
     * Emits Unit, so a subscriber learns only whether the request succeeded or failed.
     */
    @PATCH("api/{TENANT_ID}/v1/customers/password")
    @Headers("Content-Type: application/vnd.api+json")
    fun updatePassword(@Body updatePasswordRequestBody: UpdatePasswordRequestBody): Observable<Unit>

    @PATCH("api/{TENANT_ID}/v1/customers")
    @Headers("Content-Type: application/vnd.api+json")
    fun updateCustomerData(@Body customerData: CustomerDataRequestBody): Observable<GciCustomerResponse>
}
