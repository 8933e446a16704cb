/*
 * Injects an async script tag loading src into the page's head, after pushing a webview option
 * onto window._uxa.
 */
package com.velnerix.bbm.extension

import android.webkit.WebView
import logging.Logger2 as Logger
import org.json.JSONObject

fun WebView.injectAnalyticsScript(src: String) {
    try {
        // JSONObject.quote makes src a quoted, escaped string literal, so quotes or backslashes in
        // it stay inside the literal.
        evaluateJavascript(
                """
                    (function () {
                        window._uxa = window._uxa || [];
                        window._uxa.push(['setOption', 'isWebView', true]);
                        var mt = document.createElement("script");
                        mt.type = "text/javascript";
                        mt.async = true;
                        mt.src = ${JSONObject.quote(src)};
                        document.getElementsByTagName("head")[0].appendChild(mt);
                    })();
            """.trimIndent(), null
        )
    } catch (exception: Throwable) {
        // Errors are logged and swallowed, so callers never see a throw.
        Logger.logError(exception, exception.message)
    }
}
