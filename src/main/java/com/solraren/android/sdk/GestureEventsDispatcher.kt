/*
 * Holds the collaborators used for gesture events and builds a ViewCountTracker over the same
 * screen view tracker. Its companion gives a static way to remove the injected JavaScript bridge
 * from a WebView.
 */
package com.solraren.android.sdk

import android.webkit.WebView
import com.solraren.android.common.utils.ScreenViewTracker

internal class GestureEventsDispatcher(
    private val gestureProcessor: GestureProcessor,
    private val eventsBuildersReservoir: EventsBuildersReservoir<GestureEvent.EventBuilder<out GestureEvent>?>,
    private val eventsBuildersFactory: EventsBuildersFactory,
    private val screenViewTracker: ScreenViewTracker,
) {

    /**
     * Sharing screenViewTracker means these per-kind counts are cleared whenever that tracker
     * reports a changed screen number.
     */
    private val viewCountTracker: ViewCountTracker = ViewCountTracker(screenViewTracker)

    companion object {
        fun removeJavascriptBridge(webView: WebView) {
            // Removes the injected JavaScript bridge when JavaScript is enabled.
            if (webView.getSettings().getJavaScriptEnabled()) {
                webView.removeJavascriptInterface("CSJavascriptBridge")
            }
        }
    }
}
