package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.net.api.ElkApi
import com.velnerix.bbm.app.net.model.elk.ElkRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

/**
 * Posts log entries through ElkApi in the background; a failed post is only written to the local log.
 */
class ApiResponseLogger @Inject constructor(private val api: ElkApi) : ResponseLogger {

    override fun log(request: ElkRequest) {
        api.log(request).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful) Timber.w("Log entry refused: HTTP %d", response.code())
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Timber.w(t, "Log entry not sent")
            }
        })
    }
}
