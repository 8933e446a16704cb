/*
 * Declares the persistence operations the survey engine uses for respondents: creating them,
 * reading and writing their custom data, reading responses, response control and respondent values
 * as string maps, and saving a respondent's state.
 */
package com.brabelia.mobilesdk.surveyengine.data

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.RespondentState
import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStore

interface SurveyDataProvider {

    @Throws(SdkException::class)
    fun readCustomData(respondentGuid: String): Map<String, String>
    @Throws(SdkException::class)
    fun readRespondent(guid: String): RespondentInfo
    @Throws(SdkException::class)
    fun readRespondentValue(respondentGuid: String): Map<String, String>
    @Throws(SdkException::class)
    fun readResponse(respondentGuid: String): Map<String, String>
    @Throws(SdkException::class)
    fun readResponseControl(respondentGuid: String): Map<String, String>

    @Throws(SdkException::class)
    fun createRespondent(respondent: RespondentInfo)
    @Throws(SdkException::class)
    fun writeCustomData(respondentGuid: String, customData: Map<String, String>)
    /**
     * Takes the stores whole; the implementation persists only their change maps.
     */
    @Throws(SdkException::class)
    fun write(
        respondentGuid: String,
        status: RespondentState,
        responseControlStore: SurveyDataStore,
        responseStore: SurveyDataStore,
        respondentValueStore: SurveyDataStore
    )

    /**
     * In SurveyDataProviderImpl this sets the server and survey ids that scope every other call,
     * so it comes first.
     */
    fun load(serverId: String, surveyId: String)
}
