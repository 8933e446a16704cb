package com.velnerix.bbm.app.net.navigation

import android.net.Uri
import app.urlfilter.ExternalUrlChecker
import app.config2.AppConfig2
import java.util.Locale

class WebViewUrlHandler(private val webViewCallback: NavigationWebViewClient.Listener,
                        private val shouldOpenLinkExternallyUseCase: ExternalUrlChecker,
                        private val appConfig: AppConfig2) : UrlHandler {

    /**
     * Callback from WebView used to control what url user should navigate to
     * Not all url should be open in a WebView container and should be directed to external apps like
     * browser or phone dialer
     * @param url - Url that is about to be open
     * @return false for search urls, true otherwise
     */
    override fun handleUrl(url: String): Boolean {
        // Only the lowercase "tel:" prefix is matched, and the four characters are dropped, so
        // "tel:0123" passes "0123" on.
        if (url.startsWith("tel:")) {
            webViewCallback.onUrlRejected(url.substring(4))
        } else {
            // The emptiness check is needed because every url starts with an empty string, so an
            // unset search prefix would send all urls back as unhandled.
            if (appConfig.nickname.isNotEmpty() && url.startsWith(appConfig.nickname)) {
                //Search URLs are not handled here
                return false
            }
            // Both sides are lowercased with Locale.ROOT so the match does not change with the
            // device language. Only the url's host is matched, not its path or query.
            if (Uri.parse(url).host?.lowercase(Locale.ROOT)?.contains(appConfig.brand.lowercase(Locale.ROOT)) == true
                //Check if link is supposed to be opened externally
                && shouldOpenLinkExternallyUseCase.shouldOpenExternally(url).not()
            ) {
                // Urls on the configured host that are not flagged as external are reported
                // through onErrorUrl, not onUrlChanged.
                webViewCallback.onErrorUrl(url)
            } else {
                webViewCallback.onUrlChanged(url)
            }
        }
        // True for every url except search urls, including phone links.
        return true
    }

    private companion object
}
