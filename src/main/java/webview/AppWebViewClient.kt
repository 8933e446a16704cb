package webview

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebViewUrlHandler
import com.velnerix.bbm.app.webview.ContentWebViewClient

/**
 * The web checkout's web view client (CheckoutModule: the url handler is WebViewUrlRouter, the
 * callback the checkout screen): tapped links go to the url handler, a loaded page, a main page
 * that failed to load and a renderer that is gone are told to the screen.
 */
class AppWebViewClient(
    private val urlHandler: WebViewUrlHandler,
    private val callback: WebViewCallback
) : WebViewClient() {

    /**
     * The checkout screen's web view events, under its names. The same callback reaches the tel:
     * link handler (WebViewLinkHandler) under the content pages' names, joined here.
     */
    interface WebViewCallback : ContentWebViewClient.WebViewCallback {
        /** A link into the shop's own site, with the site prefix taken off (WebViewUrlRouter). */
        fun onUrlNavigated(url: String)
        fun onUrlChanged(url: String)
        fun onPhoneNumberClicked(phoneNumber: String)
        fun onRefreshRequested()
        fun onRenderProcessGone(webViewId: Int)
        fun onContentReady()

        override fun onContentUrlSelected(url: String) = onUrlNavigated(url)
        override fun onUrlClicked(url: String) = onUrlChanged(url)
        override fun onReloadRequested() = onRefreshRequested()
        override fun onWebViewCreated(webViewId: Int) = onRenderProcessGone(webViewId)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        urlHandler.shouldOverrideUrlLoading(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        urlHandler.shouldOverrideUrlLoading(url)

    override fun onPageFinished(view: WebView, url: String?) {
        callback.onContentReady()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            callback.onRefreshRequested()
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        callback.onRenderProcessGone(view.id)
        return true
    }
}
