package com.brabelia.mobilesdk.database.externals

/**
 * A downloaded survey package of one server, with the languages it offers.
 */
data class Survey(
    val serverId: String,
    val surveyId: String,
    val name: String,
    val description: String,
    val companyId: Int,
    val packageVersion: Int,
    val languages: List<SurveyLanguage>,
    val isDeleted: Boolean
)
