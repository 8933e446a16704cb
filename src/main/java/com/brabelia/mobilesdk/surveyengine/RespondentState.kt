package com.brabelia.mobilesdk.surveyengine

/**
 * The status a survey run ends in, as the survey script stores it under "status"; value is the
 * stored text.
 */
enum class RespondentState(val value: String) {
    INCOMPLETE("incomplete"),
    COMPLETE("complete"),
    SCREENED("screened"),
    QUOTA_FULL("quotafull"),
    ERRONEOUS("erroneous")
}
