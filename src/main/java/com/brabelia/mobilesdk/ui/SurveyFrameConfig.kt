package com.brabelia.mobilesdk.ui

/**
 * Contains all configurable properties for a survey page.
 */
class SurveyFrameConfig(
    val serverId: String,
    val surveyId: String
) {
    /**
     * languageId is passed to startSurvey as the overriding language id.
     */
    var languageId: Int? = null
    var scenarioId: Long? = null
    var programKey: String? = null
    var respondentValues = mutableMapOf<String, String?>()
    var customData = mutableMapOf<String, String>()
    internal var respondentGuid: String? = null
}
