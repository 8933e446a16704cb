/*
 * Declares storage of SurveyRespondent records keyed by server id, survey id and guid. Besides
 * create and lookup, it offers status changes through RespondentState. It also has a separate set
 * of setUpdate calls for pending, progress, error and success. Callers can list pending and
 * deleted respondents and reset in-progress respondents for a whole survey.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException
import com.brabelia.mobilesdk.database.externals.SurveyRespondent
import com.brabelia.mobilesdk.surveyengine.RespondentState

interface RespondentDb {
    /**
     * createOrUpdate takes an sid as well as the guid, while the other per-record calls are
     * addressed by guid alone.
     */
    @Throws(DatabaseException::class)
    fun createOrUpdate(serverId: String, surveyId: String, guid: String, sid: String)
    @Throws(DatabaseException::class)
    fun updateStatus(serverId: String, surveyId: String, guid: String, status: RespondentState)
    @Throws(DatabaseException::class)
    fun getRespondent(serverId: String, surveyId: String, guid: String): SurveyRespondent?
    @Throws(DatabaseException::class)
    fun getDeletedRespondents(serverId: String, surveyId: String): List<SurveyRespondent>
    @Throws(DatabaseException::class)
    fun getPendingRespondents(serverId: String, surveyId: String): List<SurveyRespondent>
    @Throws(DatabaseException::class)
    fun setUpdatePending(serverId: String, surveyId: String, guid: String)
    @Throws(DatabaseException::class)
    fun setUpdateProgress(serverId: String, surveyId: String, guid: String)
    @Throws(DatabaseException::class)
    fun setUpdateError(serverId: String, surveyId: String, guid: String)
    @Throws(DatabaseException::class)
    fun setUpdateSuccess(serverId: String, surveyId: String, guid: String)
    @Throws(DatabaseException::class)
    fun deleteRespondent(serverId: String, surveyId: String, guid: String)
    /**
     * No guid is taken here, so the reset covers every matching respondent of one survey on one
     * server.
     */
    @Throws(DatabaseException::class)
    fun resetInProgressToUpload(serverId: String, surveyId: String)
    @Throws(DatabaseException::class)
    fun cleanupRespondent(serverId: String, surveyId: String, guid: String)
}
