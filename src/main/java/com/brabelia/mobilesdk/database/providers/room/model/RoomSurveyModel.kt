/*
 * Holds one survey row for the Room-backed store, with the table and column names kept as
 * constants for queries.
 */
package com.brabelia.mobilesdk.database.providers.room.model

data class RoomSurveyModel(
    val serverId: String,
    val surveyId: String,
    var name: String,
    var description: String,
    var companyId: Int,
    var languages: String,
    var packageVersion: Int,
    var deleted: Boolean
) {
    /**
     * Secondary constructor takes packageVersion before languages, unlike the primary one, and
     * always sets deleted to false.
     */
    constructor(
        serverId: String,
        surveyId: String,
        name: String,
        description: String,
        companyId: Int,
        packageVersion: Int,
        languages: String
    ) : this(serverId, surveyId, name, description, companyId, languages, packageVersion, false)

    companion object {
        const val TABLE_NAME = "surveys"
        const val COLUMN_SERVER_ID = "serverId"
        const val COLUMN_SURVEY_ID = "surveyId"
        const val COLUMN_DELETED = "deleted"
    }
}
