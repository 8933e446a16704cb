/*
 * Asks the server whether a respondent passes the cfr check for a survey, using the cfr URL stored
 * with the locally downloaded program. When that stored URL is empty, it fetches the program
 * payload and re-stores the program to get one. It then calls checkCfr on the loader's request
 * provider and wraps the raw response in a SyncResult.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.utils.joinWithSpace

internal class CfrChecker(
    private val serverKey: String,
    private val surveyId: String,
    private val cfrLoader: ProgramSyncService,
    private val respondentId: String,
    private val cfrRespondentKey: String
) {
    suspend fun check(): SyncResult {
        val dbContext = DbContext.instance
        if (dbContext == null) {
            throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        }

        // A program that was never downloaded throws here, so program download must run before
        // this check.
        val program = dbContext.module.program.getProgram(serverKey, surveyId)
            ?: throw SdkException("Failed to check Cfr. To check Cfr, program must be downloaded locally first. Please first call download programs.")

        val programUrl = program.urls

        var cfrUrl = programUrl.cfrUrl
        if (cfrUrl.isEmpty()) {
            val programPayload = cfrLoader.fetchProgramPayload(serverKey, surveyId)
            val programResponse = cfrLoader.fetchAndStoreProgram(
                programPayload.programUrl,
                serverKey,
                surveyId
            )
            cfrUrl = programResponse.cfrUrl
        }

        val requestService = cfrLoader.requestProvider

        val response = requestService.checkCfr(cfrUrl, surveyId, respondentId, cfrRespondentKey)

        return SyncResult(response)
    }
}
