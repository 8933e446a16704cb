package app.webview

/**
 * Decides what happens to a link tapped in a web view; true when handled here, false when the web
 * view loads it itself.
 */
interface WebViewUrlHandler {
    fun shouldOverrideUrlLoading(url: String): Boolean
}
