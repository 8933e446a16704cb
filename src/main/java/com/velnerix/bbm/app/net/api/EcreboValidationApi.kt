package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboValidationRequestBody
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboValidationResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Ecrebo voucher validation: whether a voucher code can be redeemed, and its static code. */
interface EcreboValidationApi {

    @POST("ecrebo/v1/codes/validate")
    suspend fun validateEcreboBasket(@Body requestBody: EcreboValidationRequestBody): EcreboValidationResponse
}
