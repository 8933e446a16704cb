package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.elk.ElkRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The logging server (ELK) that failed API responses are reported to.
 */
interface ElkApi {

    @POST("logs")
    fun log(@Body request: ElkRequest): Call<Void>
}
