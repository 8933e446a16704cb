/*
 * Requests a new auth token for one server, using the client credentials from its stored server
 * record. It sends them through the sync module's request provider and parses the reply as an
 * AuthTokenResponse. It takes no lock itself, and the cached and refresh paths call it while they
 * hold the store's mutex.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.sync.payloads.AuthTokenPayload
import com.brabelia.mobilesdk.sync.responsemodels.AuthTokenResponse
import com.brabelia.mobilesdk.utils.joinWithSpace

internal class FetchAuthTokenCoroutine(
    private val repository: SyncStore,
    private val serverId: String
) {
    suspend fun fetch(): AuthTokenResponse {

        val dbContext = DbContext.instance ?: run {
            throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        }

        val serverInfo = dbContext.module.server.getServer(serverId) ?: throw SdkException("Failed to get server")

        // An empty client id or secret is rejected before any request is made.
        if (serverInfo.clientId.isEmpty() || serverInfo.clientSecret.isEmpty()) {
            throw SdkException("Client information is missing.")
        }

        val authTokenPayload = AuthTokenPayload(serverInfo.clientId, serverInfo.clientSecret)

        return repository.syncContext.module.getRequest()
            .getAuthToken(serverInfo.serverId, authTokenPayload).toJson(AuthTokenResponse::class.java)
    }
}
