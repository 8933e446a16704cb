package com.brabelia.mobilesdk.sync.request.defaults

import com.brabelia.mobilesdk.sync.domain.CachedAuthTokenCoroutine
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.TriggerSDK
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.sync.domain.ApiUrls
import com.brabelia.mobilesdk.sync.payloads.AuthTokenPayload
import com.brabelia.mobilesdk.sync.payloads.JourneyLogsUploadPayload
import com.brabelia.mobilesdk.sync.payloads.RespondentUploadPayload
import com.brabelia.mobilesdk.sync.request.ApiRequestProvider
import com.brabelia.mobilesdk.sync.request.ApiResponse
import com.brabelia.mobilesdk.utils.joinWithSpace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DefaultApiRequestProvider : ApiRequestProvider {

    /**
     * Single client shared by every call, so all requests go through the same sendRequest or
     * download path.
     */
    private val httpClient = DefaultApiRequest()

    /**
     * Runs before any URL is built, so an offline device fails fast with an SdkException naming
     * the request instead of reaching the HTTP client.
     */
    private fun checkConnection(requestName: String) {
        val connMgr =
            BrabeliaSDK.androidContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connMgr.activeNetworkInfo
        // A null active network or one not yet connected are both treated as offline.
        if (activeNetwork == null || activeNetwork.isConnected == false) {
            throw SdkException("Request[$requestName] is skipped. Connection is not available")
        }
    }

    override suspend fun checkCfr(
        cfrUfl: String,
        clientId: String,
        surveyId: String,
        contactId: String,
    ): ApiResponse {
        checkConnection("checkCfr")

        val params = mapOf(
            "projectId" to surveyId,
            "contactId" to contactId,
        )
        var url = cfrUfl
        if (params.isNotEmpty()) {
            val builder = StringBuilder(url)
            if (url.indexOf("?") > 0) {
                builder.append("&")
            } else {
                builder.append("?")
            }

            val size = params.size
            var index = 1
            // Pairs are appended with values percent-encoded, in map insertion order, with '&'
            // between pairs but not after the last.
            for (entry in params) {
                val key = entry.key
                val value = Uri.encode(entry.value)
                builder.append("$key=$value")
                if (size != index) {
                    builder.append("&")
                }
                index++
            }
            url = builder.toString()
        }
        // The client id travels as a header, not as a query parameter, and no Authorization header
        // is sent.
        val headers = mapOf("X-ClientId" to clientId)
        return httpClient.sendRequest(HttpMethod.GET, url, headers, null)
    }

    override suspend fun downloadPackage(
        serverId: String,
        surveyId: String,
        clientVersion: Int,
    ): ApiResponse {
        checkConnection("downloadPackageAsync")
        var url = ApiUrls.buildApiBaseUrl(serverId) + "/packages/$surveyId"
        // clientVersion is added as a query parameter, and the package is fetched through download
        // rather than sendRequest.
        url = ApiUrls.appendQueryParams(url, mapOf("clientVersion" to clientVersion))
        val headers = getAuthHeader(serverId)
        return httpClient.download(url, headers)
    }

    override suspend fun getAuthHeader(serverId: String): Map<String, String> {
        // A null provider and a provider returning null both lead to the cached-token path.
        var accessToken = BrabeliaSDK.accessTokenProvider?.getAccessToken(serverId)
        if (accessToken == null) {
            // No token from the host app: fall back to the token cached by the sync store
            val store = SyncComponent.instance?.store
                ?: throw Exception(joinWithSpace("\u2620\uFE0F", "CoreContext is not configured. Please configure."))
            accessToken = withContext(Dispatchers.IO) { CachedAuthTokenCoroutine(store, serverId).fetch() }
        }
        // The token is used as the raw header value with no scheme prefix added.
        return mapOf("Authorization" to accessToken)
    }

    override suspend fun getAuthToken(
        serverId: String,
        payload: AuthTokenPayload,
    ): ApiResponse {
        checkConnection("getAuthTokenAsync")
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\uFE0F", "DbContext is not configured. Please configure."))
        // The !! throws a NullPointerException when no server is stored for serverId.
        val server = dbContext.module.server.getServer(serverId)!!
        val url = server.host.let {
            val hostname = if (!it.startsWith("http://") && !it.startsWith("https://")) {
                "https://$it"
            } else {
                it
            }
            "$hostname/mobilesurveysdk/api/auth/code"
        }
        // This request is sent with no headers, since it is the call that obtains credentials.
        return httpClient.sendRequest(HttpMethod.POST, url, emptyMap(), payload)
    }

    override suspend fun getConfig(serverId: String): ApiResponse {
        checkConnection("getDfRuntime")
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\uFE0F", "DbContext is not configured. Please configure."))
        val server = dbContext.module.server.getServer(serverId)!!
        val url = server.host.let {
            val hostname = if (!it.startsWith("http://") && !it.startsWith("https://")) {
                "https://$it"
            } else {
                it
            }
            "$hostname/mobilesurveysdk/api/configs"
        }
        return httpClient.sendRequest(HttpMethod.GET, url, emptyMap(), null)
    }

    /**
     * The URL is used exactly as passed, with no auth header.
     */
    override suspend fun getCounters(url: String): ApiResponse {
        checkConnection("getCounters")
        return httpClient.sendRequest(HttpMethod.GET, url, emptyMap(), null)
    }

    override suspend fun getProgram(
        programUrl: String,
        runtimeUrl: String,
        programKey: String,
    ): ApiResponse {
        checkConnection("getProgram")
        val isTestMode = TriggerSDK.testMode
        // In test mode the program comes from the runtime's test loader keyed by programKey;
        // otherwise programUrl is used with no extra parameters.
        val url = if (isTestMode) {
            runtimeUrl.plus("/loader/test/program")
        } else {
            programUrl
        }
        val params = if (isTestMode) {
            mapOf("programKey" to programKey)
        } else {
            emptyMap()
        }
        val fullUrl = ApiUrls.appendQueryParams(url, params)
        return httpClient.sendRequest(HttpMethod.GET, fullUrl, emptyMap(), null)
    }

    override suspend fun getProgramLoader(
        dfRuntime: String,
        programKey: String,
    ): ApiResponse {
        checkConnection("sdkLoader")
        val params = mapOf("programKey" to programKey)
        var url = dfRuntime.plus("sdk-loader")
        if (params.isNotEmpty()) {
            val builder = StringBuilder(url)
            if (url.indexOf("?") > 0) {
                builder.append("&")
            } else {
                builder.append("?")
            }

            val size = params.size
            var index = 1
            for (entry in params) {
                val key = entry.key
                val value = entry.value
                builder.append("$key=$value")
                if (size != index) {
                    builder.append("&")
                }
                index++
            }
            url = builder.toString()
        }
        return httpClient.sendRequest(HttpMethod.GET, url, emptyMap(), null)
    }

    override suspend fun uploadJourneyLog(
        serverId: String,
        hubId: Long,
        tableName: String,
        payload: JourneyLogsUploadPayload,
    ): ApiResponse {
        checkConnection("uploadEventLog")
        // The auth header is resolved before the DbContext lookup, so a missing token store throws
        // before a missing DbContext would.
        val headers = getAuthHeader(serverId)
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\uFE0F", "DbContext is not configured. Please configure."))
        val server = dbContext.module.server.getServer(serverId)!!
        val url = server.host.let {
            val hostname = if (!it.startsWith("http://") && !it.startsWith("https://")) {
                "https://$it"
            } else {
                it
            }
            "$hostname/mobilesurveysdk/api/hubs/$hubId/customData/$tableName"
        }
        return httpClient.sendRequest(HttpMethod.POST, url, headers, payload)
    }

    override suspend fun uploadRespondent(
        serverId: String,
        respondentId: String,
        payload: RespondentUploadPayload,
    ): ApiResponse {
        checkConnection("downloadPackageAsync")
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\uFE0F", "DbContext is not configured. Please configure."))
        val server = dbContext.module.server.getServer(serverId)!!
        val url = server.host.let {
            val hostname = if (!it.startsWith("http://") && !it.startsWith("https://")) {
                "https://$it"
            } else {
                it
            }
            "$hostname/mobilesurveysdk/api/respondents/$respondentId"
        }
        // Here the auth header is resolved after the URL is built, the reverse of the order in
        // uploadJourneyLog.
        val headers = getAuthHeader(serverId)
        return httpClient.sendRequest(HttpMethod.POST, url, headers, payload)
    }
}
