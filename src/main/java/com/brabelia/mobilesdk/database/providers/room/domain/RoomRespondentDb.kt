/*
 * Implements respondent storage on survey databases selected by server id and survey id. Each
 * public method packs its arguments into a command object and passes it to withSurveyDatabase from
 * SurveyDatabaseRunner, which runs the command and returns its result. The reading methods cast
 * that result to their declared type. The companion helper turns a stored JourneyUploadModel row
 * into a SurveyRespondent by mapping the stored codes back to enum values.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.domain.RespondentDb
import com.brabelia.mobilesdk.database.externals.SurveyRespondent
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider
import com.brabelia.mobilesdk.database.providers.room.model.JourneyUploadModel
import com.brabelia.mobilesdk.surveyengine.RespondentState
import com.brabelia.mobilesdk.surveyengine.SurveyEngineLogs

class RoomRespondentDb(provider: RoomDbProvider) : SurveyDatabaseRunner(provider), RespondentDb {
    val version = 5

    @Throws(SdkException::class)
    override
    fun getPendingRespondents(serverId: String, surveyId: String): List<SurveyRespondent> {
        // The cast checks only that the result is a List, because element types are not checked at
        // runtime. A wrong element type therefore surfaces only where an item is used.
        return withSurveyDatabase(serverId, surveyId, PendingRespondentsQuery(this)) as List<SurveyRespondent>
    }

    @Throws(SdkException::class)
    override
    fun getDeletedRespondents(serverId: String, surveyId: String): List<SurveyRespondent> {
        return withSurveyDatabase(serverId, surveyId, MapAllRespondents(this)) as List<SurveyRespondent>
    }

    @Throws(SdkException::class)
    override
    fun updateStatus(serverId: String, surveyId: String, guid: String, status: RespondentState) {
        withSurveyDatabase(serverId, surveyId, SetRespondentState(guid, status))
    }

    @Throws(SdkException::class)
    override
    fun createOrUpdate(serverId: String, surveyId: String, guid: String, sid: String) {
        withSurveyDatabase(serverId, surveyId, SurveyRespondentUpsert(guid, sid))
    }

    @Throws(SdkException::class)
    override
    fun getRespondent(serverId: String, surveyId: String, guid: String): SurveyRespondent? {
        // A null result passes the nullable cast unchanged, so callers get null rather than an
        // exception.
        return withSurveyDatabase(serverId, surveyId, GetRespondentQuery(guid, this)) as SurveyRespondent?
    }

    @Throws(SdkException::class)
    override
    fun deleteRespondent(serverId: String, surveyId: String, guid: String) {
        withSurveyDatabase(serverId, surveyId, CompleteRespondentAction(guid))
    }

    @Throws(SdkException::class)
    override
    fun cleanupRespondent(serverId: String, surveyId: String, guid: String) {
        withSurveyDatabase(serverId, surveyId, DeleteRespondentAction(guid))
    }

    @Throws(SdkException::class)
    override
    fun setUpdatePending(serverId: String, surveyId: String, guid: String) {
        withSurveyDatabase(serverId, surveyId, ResetRespondentStatus(guid))
    }

    @Throws(SdkException::class)
    override
    fun setUpdateProgress(serverId: String, surveyId: String, guid: String) {
        withSurveyDatabase(serverId, surveyId, MarkRespondentFinished(guid))
    }

    @Throws(SdkException::class)
    override
    fun setUpdateError(serverId: String, surveyId: String, guid: String) {
        withSurveyDatabase(serverId, surveyId, ScheduleRetry(guid))
    }

    @Throws(SdkException::class)
    override
    fun setUpdateSuccess(serverId: String, surveyId: String, guid: String) {
        withSurveyDatabase(serverId, surveyId, MarkRespondentAborted(guid))
    }

    @Throws(SdkException::class)
    override
    fun resetInProgressToUpload(serverId: String, surveyId: String) {
        // ResetStaleRespondentsAction is passed as one shared object, not built per call, so it
        // takes no arguments beyond the chosen database.
        withSurveyDatabase(serverId, surveyId, ResetStaleRespondentsAction)
    }

    companion object {
        /**
         * Helper for converting DB-entity to model
         */
        fun toRespondent(db: RoomRespondentDb, g: JourneyUploadModel): SurveyRespondent {
            // Each code is matched against the enum's value field. If a stored status or upload
            // status matches no constant, the !! throws NullPointerException. Example: a status
            // code that no RespondentState value equals makes the whole conversion fail.
            return SurveyRespondent(
                g.guid,
                g.sid,
                RespondentState.values().firstOrNull { it.value == g.status }!!,
                SurveyEngineLogs.values().firstOrNull { it.value == g.uploadStatus }!!,
                g.lastUploadTime,
                g.nextUploadTime,
                g.uploadRetry,
                g.deleted
            )
        }
    }
}
