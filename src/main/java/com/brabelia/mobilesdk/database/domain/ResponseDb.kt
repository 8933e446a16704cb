/*
 * Declares per-respondent storage of string maps, addressed by server id, survey id and respondent
 * guid. The maps fall into three groups: respondent values, responses with their response-control
 * map, and custom data.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException

interface ResponseDb {
    @Throws(DatabaseException::class)
    fun getRespondentValue(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
    ): Map<String, String>

    /**
     * The update maps accept null values, yet the getter maps are typed with non-null values.
     */
    @Throws(DatabaseException::class)
    fun updateRespondentValue(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
        respondentValue: Map<String, String?>,
    )

    @Throws(DatabaseException::class)
    fun getResponse(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
    ): Map<String, String>

    @Throws(DatabaseException::class)
    fun getResponseControl(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
    ): Map<String, String>

    /**
     * Response and response control are written together in one call but read back through
     * separate getters.
     */
    @Throws(DatabaseException::class)
    fun updateResponse(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
        responseControl: Map<String, String?>,
        response: Map<String, String?>,
    )

    @Throws(DatabaseException::class)
    fun getCustomData(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
    ): Map<String, String>

    /**
     * This overload reads a single custom-data key and may return null. updateCustomData accepts
     * only non-null values.
     */
    @Throws(DatabaseException::class)
    fun getCustomData(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
        key: String,
    ): String?

    @Throws(DatabaseException::class)
    fun updateCustomData(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
        customData: Map<String, String>,
    )
}
