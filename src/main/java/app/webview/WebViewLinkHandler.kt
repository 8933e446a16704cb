/*
 * Routes each URL the web view would load: tel links go to dialPhoneNumber, nickname-prefixed URLs
 * are left to the web view, and the rest go to content or click handling, with true returned in
 * every other case.
 */
package app.webview

import android.net.Uri
import app.config2.AccountSettings
import app.urlfilter.ExternalUrlChecker
import com.velnerix.bbm.app.webview.ContentWebViewClient.WebViewCallback
import java.util.Locale

class WebViewLinkHandler(
    private val webViewCallback: WebViewCallback,
    private val shouldOpenLinkExternally: ExternalUrlChecker,
    private val appConfig: AccountSettings
) : WebViewUrlHandler {

    private companion object {
        const val TELEPHONE_PREFIX = "tel:"
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        when {
            // For example, tel:12345 passes 12345 to dialPhoneNumber.
            url.startsWith(TELEPHONE_PREFIX) -> {
                val tel = url.substring(TELEPHONE_PREFIX.length)
                webViewCallback.dialPhoneNumber(tel)
            }

            // Returning false lets the web view load the page itself; the empty check matters
            // because every string starts with an empty prefix.
            appConfig.nickname.isNotEmpty() && url.startsWith(appConfig.nickname) -> {
                return false
            }

            else -> {
                val isBrandUrl = Uri.parse(url).host?.lowercase(Locale.ROOT)?.contains(
                    other = appConfig.brand.lowercase(Locale.ROOT)
                ) == true
                if (isBrandUrl && !shouldOpenLinkExternally.shouldOpenExternally(url)) {
                    webViewCallback.onContentUrlSelected(url)
                } else {
                    webViewCallback.onUrlClicked(url)
                }
            }
        }

        return true
    }
}
