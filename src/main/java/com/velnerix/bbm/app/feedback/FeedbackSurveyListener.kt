/*
 * Logs the outcome of a web-view survey (finished, failed with the exception, or quit) through
 * Logger2 and ignores the server and project ids passed with each callback.
 */
package com.velnerix.bbm.app.feedback

import com.brabelia.mobilesdk.web.SurveyWebViewFragmentCallback
import logging.Logger2

class FeedbackSurveyListener : SurveyWebViewFragmentCallback {

    override fun onWebViewSurveyFinished(serverId: String, projectId: String) {
        Logger2.i("WebView Survey Finished")
    }

    override fun onWebViewSurveyError(serverId: String, projectId: String, exception: Exception) {
        Logger2.e(exception, "WebView Survey Failed")
    }

    override fun onWebViewSurveyQuit(serverId: String, projectId: String) {
        Logger2.i("WebView Survey Quit")
    }
}
