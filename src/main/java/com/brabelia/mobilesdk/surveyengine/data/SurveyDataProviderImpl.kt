/*
 * Implements SurveyDataProvider by forwarding each call to the respondent and response modules of
 * the shared DbContext instance. load stores a server id and survey id that every later read and
 * write passes along as scope, so it must run first. Every operation looks up DbContext.instance
 * anew and throws a plain Exception, not SdkException, when it is null. Reads return maps or a
 * RespondentInfo straight from the modules; writes send only the pending changes held by
 * SurveyDataStore instances.
 */
package com.brabelia.mobilesdk.surveyengine.data

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.surveyengine.RespondentState
import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStore
import com.brabelia.mobilesdk.utils.joinWithSpace

class SurveyDataProviderImpl : SurveyDataProvider {
    /**
     * Scope for every database call; kept at their initial values until load replaces them.
     */
    private var serverId : String = ""
    private var surveyId : String = ""

    /**
     * Inserts or updates the stored row for this guid under the current scope, with the
     * respondent's session id as sid.
     */
    @Throws(SdkException::class)
    override fun createRespondent(respondent: RespondentInfo) {
        (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.respondent.createOrUpdate(
            serverId = serverId,
            surveyId = surveyId,
            guid = respondent.guid,
            sid = respondent.sessionId
        )
    }

    @Throws(SdkException::class)
    override fun readCustomData(respondentGuid: String): Map<String, String> {
        return (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.response.getCustomData(serverId, surveyId, respondentGuid)
    }

    @Throws(SdkException::class)
    override fun readRespondent(guid: String): RespondentInfo {
        val dbRespondent =
            (DbContext.instance
                ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
                .module.respondent.getRespondent(serverId, surveyId, guid)

        // No row for this guid under the current scope is reported as SdkException naming the
        // guid.
        if (dbRespondent == null) {
            throw SdkException("Invalid respondent GUID: $guid")
        } else {
            // The returned surveyId comes from load, not from the stored row.
            return RespondentInfo(
                surveyId = surveyId,
                guid = dbRespondent.guid,
                sessionId = dbRespondent.sid
            )
        }
    }

    @Throws(SdkException::class)
    override fun readRespondentValue(respondentGuid: String): Map<String, String> {
        return (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.response
            .getRespondentValue(serverId, surveyId, respondentGuid)
    }

    @Throws(SdkException::class)
    override fun readResponse(respondentGuid: String): Map<String, String> {
        return (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.response
            .getResponse(serverId, surveyId, respondentGuid)
    }

    @Throws(SdkException::class)
    override fun readResponseControl(respondentGuid: String): Map<String, String> {
        return (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.response
            .getResponseControl(serverId, surveyId, respondentGuid)
    }

    /**
     * Only records the scope; nothing is read from the database here.
     */
    override fun load(serverId: String, surveyId: String) {
        this.serverId = serverId
        this.surveyId = surveyId
    }

    /**
     * Custom data is stored through the response module with the same scope as responses.
     */
    @Throws(SdkException::class)
    override fun writeCustomData(respondentGuid: String, customData: Map<String, String>) {
        (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.response.updateCustomData(serverId, surveyId, respondentGuid, customData)
    }

    /**
     * Runs three separate updates in order: responses with response control, then respondent
     * values, then status. Only each store's change map is sent, and the maps are not cleared
     * here, so a caller that writes again without clearing resends the same changes.
     */
    @Throws(SdkException::class)
    override fun write(
        respondentGuid: String,
        status: RespondentState,
        responseControlStore: SurveyDataStore,
        responseStore: SurveyDataStore,
        respondentValueStore: SurveyDataStore
    ) {
        (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.response.updateResponse(
            serverId, surveyId, respondentGuid,
            responseControlStore.getChangeMap(),
            responseStore.getChangeMap()
        )

        (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.response
            .updateRespondentValue(serverId, surveyId, respondentGuid, respondentValueStore.getChangeMap())

        (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module.respondent
            .updateStatus(serverId, surveyId, respondentGuid, status)
    }
}
