/*
 * Declares Retrofit GET calls for the tenant's privacy notice and three pelvaZa content variants,
 * each returned as an RxJava Observable and each sending the same fixed Authorization header. None
 * of the calls takes an argument, so each method always requests the same URL with the same
 * headers.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.marketing.PelvaZaResponse
import com.velnerix.bbm.app.net.model.privacy.PrivacyNoticeResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import rx.Observable

interface MarketingService {

    @GET("{TENANT_ID}/privacyNotice")
    @Headers("Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID")
    fun getPrivacyNotice(): Observable<PrivacyNoticeResponse>

    /**
     * The three pelvaZa variants differ only in path and share
     * PelvaZaResponse.
     */
    @GET("{TENANT_ID}/pelvaZa")
    @Headers("Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID")
    fun getPelvaZa(): Observable<PelvaZaResponse>

    @GET("{TENANT_ID}/pelvaZa/myaccount")
    @Headers("Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID")
    fun getPelvaZaMyAccount(): Observable<PelvaZaResponse>

    @GET("{TENANT_ID}/pelvaZa/registration")
    @Headers("Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID")
    fun getPelvaZaRegistration(): Observable<PelvaZaResponse>
}
