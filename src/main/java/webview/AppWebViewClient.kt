package webview

/**
 * The web checkout's web view client. Only its screen callback is named in the tree: a link into
 * the app's own pages reaches the screen through onUrlNavigated, with the site prefix taken off
 * (WebViewUrlRouter).
 */
interface AppWebViewClient {

    interface WebViewCallback {
        fun onUrlNavigated(url: String)
    }
}
