package com.brabelia.mobilesdk.web

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Lets the web survey page close its dialog when the respondent has finished: the page calls
 * `BrabeliaSurvey.finished()`, and [onFinished] runs once on the main thread.
 */
@SuppressLint("JavascriptInterface", "AddJavascriptInterface")
internal fun enableSurveyAutoDismiss(webView: WebView, onFinished: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    webView.addJavascriptInterface(object {
        private var done = false

        @JavascriptInterface
        fun finished() {
            handler.post {
                if (!done) {
                    done = true
                    onFinished()
                }
            }
        }
    }, "BrabeliaSurvey")
}
