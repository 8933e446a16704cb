package com.brabelia.mobilesdk.surveyengine

/**
 * Upload status of a stored respondent or journey; value is the stored number. A respondent is
 * NOT_READY until its survey ends, then PENDING until uploaded.
 */
enum class SurveyEngineLogs(val value: Int) {
    NOT_READY(-1),
    PENDING(0),
    IN_PROGRESS(1),
    ERROR(2),
    UPLOADED(3)
}
