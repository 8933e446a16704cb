package com.brabelia.mobilesdk.web

/**
 * The interface to handle web view states - errors and results.
 * Is used by [SurveyWebViewFragment].
 */
interface SurveyWebViewFragmentCallback {
    /**
     * Each method receives the server and project ids the fragment was set up with.
     */
    fun onWebViewSurveyFinished(serverId: String, projectId: String)

    fun onWebViewSurveyError(serverId: String, projectId: String, exception: Exception)

    fun onWebViewSurveyQuit(serverId: String, projectId: String)
}
