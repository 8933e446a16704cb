/*
 * Forwards WebView navigation and loading callbacks to one OnWebViewListener, narrowing each to
 * the arguments the listener needs. Most calls drop the view, and a request-based URL override is
 * turned into its URL string. The class keeps no state of its own.
 */
package com.brabelia.mobilesdk.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient that hands the events the SDK's web dialogs care about to one listener.
 */
internal class WrappedWebViewClient(private val listener: OnWebViewListener) : WebViewClient() {

    interface OnWebViewListener {
        fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean)
        fun onError(request: WebResourceRequest, error: WebResourceError)
        fun onLoadResource(url: String?)
        fun onPageFinished(url: String?)
        fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        listener.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        listener.onError(request, error)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        listener.onLoadResource(url)
    }

    /**
     * Page starts are not forwarded; only the base behaviour runs.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        listener.onPageFinished(url)
    }

    /**
     * The listener's answer goes straight back to the WebView: true stops the WebView from loading
     * the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        listener.onShouldOverrideUrlLoading(view, request.url.toString())
}
