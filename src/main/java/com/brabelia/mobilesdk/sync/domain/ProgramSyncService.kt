/*
 * Fetches either a program definition or its loader payload from the request provider, and
 * refreshes the auth token before each request. The token refresh runs on the IO dispatcher with
 * the store of the configured SyncComponent. A missing SyncComponent throws before the request is
 * sent, and a missing DbContext throws before the local save. fetchAndStoreProgram also saves the
 * parsed program locally, marked as not started, with its published version and its counter and
 * cfr URLs.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.database.externals.ProgramUrl
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.sync.payloads.DigitalFeedbackLoaderPayload
import com.brabelia.mobilesdk.sync.request.ApiRequestProvider
import com.brabelia.mobilesdk.sync.responsemodels.ProgramResponse
import com.brabelia.mobilesdk.utils.joinWithSpace

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProgramSyncService : SyncContextAware() {
    @Throws(SdkException::class)
    suspend fun fetchAndStoreProgram(
        programUrl: String,
        serverId: String,
        programKey: String
    ): ProgramResponse {
        val result = requestProvider.getProgram(
            programUrl,
            (SyncComponent.instance
                ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")))
                .let {
                    // The token argument is evaluated before getProgram is called, so every fetch
                    // refreshes the token first.
                    withContext(Dispatchers.IO) { RefreshAuthTokenCoroutine(it.store, serverId).refresh() }
                },
            programKey
        ).toJson(ProgramResponse::class.java)

        (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module
            .program
            .createOrUpdate(
                serverId, programKey, false, result.publishedVersion,
                result.run {
                    // Only the counters and cfr URLs from the response are kept with the stored
                    // program.
                    ProgramUrl(countersUrl, cfrUrl)
                }
            )

        return result
    }

    @Throws(SdkException::class)
    suspend fun fetchProgramPayload(
        serverId: String,
        programKey: String,
    ): DigitalFeedbackLoaderPayload {
        val result = requestProvider.getProgramLoader(
            (SyncComponent.instance
                ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")))
                .let {
                    withContext(Dispatchers.IO) { RefreshAuthTokenCoroutine(it.store, serverId).refresh() }
                },
            programKey
        )

        return result.toJson(DigitalFeedbackLoaderPayload::class.java)
    }

    /**
     * The getter runs on every access, so each use asks syncContext's module for a request
     * provider again.
     */
    val requestProvider: ApiRequestProvider
        get() = syncContext.module.getRequest()
}
