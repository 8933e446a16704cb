package com.velnerix.bbm.app.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebViewUrlHandler

/**
 * The web view client of the content pages: tapped links go to the url handler, and a main page
 * that fails to load is reported to the screen with its error code.
 */
class ContentWebViewClient(
    private val urlHandler: WebViewUrlHandler,
    private val callback: WebViewCallback
) : WebViewClient() {

    /**
     * What the web view hands to its screen: a phone number to dial, a link of the shop to open in
     * the app, any other link, a reload asked for, and a page that failed to load (its error code).
     */
    interface WebViewCallback {
        fun dialPhoneNumber(phoneNumber: String)
        fun onContentUrlSelected(url: String)
        fun onUrlClicked(url: String)
        fun onReloadRequested()
        fun onWebViewCreated(webViewId: Int)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        urlHandler.shouldOverrideUrlLoading(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        urlHandler.shouldOverrideUrlLoading(url)

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            callback.onWebViewCreated(error.errorCode)
        }
    }
}
