package com.solraren.android.api

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.sdk.SdkInstance
import org.json.JSONException
import org.json.JSONObject

/**
 * Lets the pages shown in a WebView send analytics events to the SDK: the page calls
 * `window.CSJavascriptBridge.sendEvent(json)` with one event object, which joins the SDK's events.
 * Without an initialised SDK, or with tracking off, the events are dropped.
 */
object CsWebViewManager {

    const val JAVASCRIPT_INTERFACE_NAME = "CSJavascriptBridge"

    private val logger = Logger("CsWebViewManager")

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    @JvmStatic
    fun injectEventTrackingInterface(webView: WebView) {
        webView.addJavascriptInterface(Bridge(), JAVASCRIPT_INTERFACE_NAME)
    }

    @JvmStatic
    fun removeEventTrackingInterface(webView: WebView) {
        webView.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
    }

    internal class Bridge {
        /** Returns whether the event was taken. */
        @JavascriptInterface
        fun sendEvent(json: String): Boolean {
            val sink = SdkInstance.eventSink ?: return false
            return try {
                sink.accept(JSONObject(json).put("source", "webview"))
            } catch (e: JSONException) {
                logger.w(e, "Malformed web view event")
                false
            }
        }
    }
}
