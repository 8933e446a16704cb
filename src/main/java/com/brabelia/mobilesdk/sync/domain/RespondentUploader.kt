/*
 * Builds and uploads the stored data of one respondent for a survey. It loads the respondent, its
 * values, its responses and its response control from the database. When custom data holds both a
 * programKey and a numeric scenarioId, it adds a digital feedback context. It sends the payload
 * through the owner's request service and returns the raw reply in a SyncResult.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContextHolder
import com.brabelia.mobilesdk.sync.payloads.DigitalFeedbackContextPayload
import com.brabelia.mobilesdk.sync.payloads.RespondentUploadPayload

internal class RespondentUploader(
    serverKey: String,
    surveyId: String,
    respondentId: String,
    private val owner: SyncPlanner
) {
    private val serverKey = serverKey
    private val surveyId = surveyId
    private val respondentId = respondentId

    suspend fun upload(): SyncResult {
        val respondent =
            DbContextHolder.getDbContext().module.respondent.getRespondent(serverKey, surveyId, respondentId)
        // A missing respondent stops the upload before any other read or network call.
        if (respondent == null) throw SdkException("Respondent is not exist: $respondentId")

        val respondentValue =
            DbContextHolder.getDbContext().module.response.getRespondentValue(serverKey, surveyId, respondentId)

        val responses = DbContextHolder.getDbContext().module.response.getResponse(serverKey, surveyId, respondentId)

        val responseControl =
            DbContextHolder.getDbContext().module.response.getResponseControl(serverKey, surveyId, respondentId)

        // Digital feedback context from the respondent's custom data
        var digitalFeedbackContext: DigitalFeedbackContextPayload? = null
        val programKey = DbContextHolder.getDbContext().module.response.getCustomData(
            serverKey,
            surveyId,
            respondentId,
            "programKey"
        )
        val scenarioId = DbContextHolder.getDbContext().module.response.getCustomData(
            serverKey,
            surveyId,
            respondentId,
            "scenarioId"
        )
        if (programKey != null && scenarioId != null) {
            // Parsing through Double accepts stored values such as "12.0" or 12, giving 12; a
            // value that is not numeric, such as "abc", gives null and the context is left out.
            val scenarioIdInt = scenarioId.toString().toDoubleOrNull()?.toInt()
            if (scenarioIdInt != null) {
                digitalFeedbackContext = DigitalFeedbackContextPayload(programKey.toString(), scenarioIdInt)
            }
        }

        // Categories are always sent as an empty list.
        val responseCategories: ArrayList<String> = arrayListOf()

        val payload = RespondentUploadPayload(
            respondentValue,
            responses,
            responseControl,
            digitalFeedbackContext,
            responseCategories
        )

        // The request service is taken from the owner at call time rather than being stored.
        val response = owner.syncContext.module.getRequest().uploadRespondent(
            serverKey,
            surveyId,
            payload
        )

        return SyncResult(response)
    }
}
