/*
 * Holds a respondent's guid and session id read from storage.
 */
package com.brabelia.mobilesdk.surveyengine.data

class RespondentInfo(
    surveyId: String,
    val guid : String,
    val sessionId : String
) {

}
