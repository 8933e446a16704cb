/*
 * Suspending HTTP verbs that each take a URL and a header map and return a DefaultApiResponse.
 * Only post and put take a body, which may be of any type or null.
 */
package com.brabelia.mobilesdk.sync.request

import com.brabelia.mobilesdk.sync.request.defaults.DefaultApiResponse

internal interface ApiRequest {

    suspend fun get(url: String, headers: Map<String, String>): DefaultApiResponse

    suspend fun post(url: String, headers: Map<String, String>, body: Any?): DefaultApiResponse

    suspend fun download(url: String, headers: Map<String, String>): DefaultApiResponse

    suspend fun put(url: String, headers: Map<String, String>, body: Any?): DefaultApiResponse

    suspend fun delete(url: String, headers: Map<String, String>): DefaultApiResponse
}
