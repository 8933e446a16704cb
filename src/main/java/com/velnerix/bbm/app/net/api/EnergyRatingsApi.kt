package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.energyratings.EnergyRatingsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import rx.Observable

/** The energy rating labels (name, text, colours), served beside roundels.json. */
interface EnergyRatingsApi {

    @Headers("Cache-Control: no-cache")
    @GET("energyratings.json")
    fun getEnergyRatings(): Observable<List<EnergyRatingsResponse>>
}
