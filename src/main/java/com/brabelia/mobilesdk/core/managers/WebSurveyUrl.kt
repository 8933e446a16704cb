/*
 * Holds a web survey link's parameters and builds its URL and its server's authorization header.
 */
package com.brabelia.mobilesdk.core.managers

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.sync.domain.ApiUrls
import com.brabelia.mobilesdk.utils.joinWithSpace

class WebSurveyUrl (
    val serverId: String,
    private val programKey: String,
    private val scenarioId: Double,
    val projectId: String,
    val customData: Map<String, String>
) {
    /**
     * Returns the Authorization entry of the server's auth headers, empty when absent; throws if
     * SyncComponent is missing.
     */
    suspend fun getAuthorizationHeader(): String {
        val syncComponent = SyncComponent.instance ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))
        val requestProvider = syncComponent.module.getRequest()
        val header = requestProvider.getAuthHeader(serverId)
        return header["Authorization"] ?: ""
    }

    fun buildUrl(): String {
        val host = ApiUrls.buildApiBaseUrl(serverId)
        val template = "$host/websurvey/$projectId"
        // customData becomes a single JSON-string parameter, e.g. {"a":"b"}.
        val urlParameters = mapOf(
            "programKey" to programKey,
            "scenarioId" to scenarioId,
            "customData" to GsonProvider.gson.toJson(customData)
        )
        return ApiUrls.appendQueryParams(template, urlParameters)
    }
}
