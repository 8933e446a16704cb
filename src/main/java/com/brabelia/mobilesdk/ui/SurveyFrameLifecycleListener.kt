/*
 * Callbacks that SurveyFrame forwards after updating its page and ended state; quit passes no
 * page.
 */
package com.brabelia.mobilesdk.ui

interface SurveyFrameLifecycleListener {
    fun onSurveyPageReady(page: SurveyPage)
    fun onSurveyFinished(page: SurveyPage, values: Map<String, String?>)
    fun onSurveyQuit(values: Map<String, String?>)
    fun onSurveyErrored(page: SurveyPage, values: Map<String, String?>, exception: Exception)
}
