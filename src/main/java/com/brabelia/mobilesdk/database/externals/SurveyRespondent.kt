package com.brabelia.mobilesdk.database.externals

import com.brabelia.mobilesdk.surveyengine.RespondentState
import com.brabelia.mobilesdk.surveyengine.SurveyEngineLogs
import java.util.Date

/**
 * One respondent (a run of a survey) and where its upload stands.
 */
data class SurveyRespondent(
    val guid: String,
    // The respondent's session id (sid), as the Room mapping fills it.
    val sid: String,
    val state: RespondentState,
    val uploadStatus: SurveyEngineLogs,
    val lastUploadTime: Date,
    val nextUploadTime: Date,
    val uploadRetry: Int,
    val isDeleted: Boolean
)
