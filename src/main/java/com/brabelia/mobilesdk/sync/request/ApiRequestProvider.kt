/*
 * Declares the SDK's server calls; each one suspends, and all but getAuthHeader return an
 * ApiResponse for the caller to decode. Six calls take a serverId, while getCounters,
 * getProgramLoader, getProgram and checkCfr take full URLs instead. getAuthHeader returns a ready
 * header map rather than a response.
 */
package com.brabelia.mobilesdk.sync.request

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.sync.payloads.AuthTokenPayload
import com.brabelia.mobilesdk.sync.payloads.JourneyLogsUploadPayload
import com.brabelia.mobilesdk.sync.payloads.RespondentUploadPayload

interface ApiRequestProvider {
    @Throws(SdkException::class)
    suspend fun getConfig(serverId: String): ApiResponse
    @Throws(SdkException::class)
    suspend fun getCounters(counterUrl: String): ApiResponse
    @Throws(SdkException::class)
    suspend fun getProgramLoader(dfRuntimeUrl: String, programKey: String): ApiResponse
    @Throws(SdkException::class)
    suspend fun getProgram(programUrl: String, runtimeUrl: String, programKey: String): ApiResponse
    @Throws(SdkException::class)
    suspend fun getAuthToken(serverId: String, payload: AuthTokenPayload): ApiResponse
    @Throws(SdkException::class)
    suspend fun checkCfr(cfrUrl: String, programKey: String, surveyId: String, contactId: String): ApiResponse
    @Throws(SdkException::class)
    suspend fun downloadPackage(serverId: String, surveyId: String, currentVersion: Int): ApiResponse
    @Throws(SdkException::class)
    suspend fun uploadRespondent(serverId: String, surveyId: String, payload: RespondentUploadPayload): ApiResponse
    suspend fun uploadJourneyLog(serverId: String, hubId: Long, tableName: String, payload: JourneyLogsUploadPayload): ApiResponse
    suspend fun getAuthHeader(serverId: String): Map<String, String>
}
