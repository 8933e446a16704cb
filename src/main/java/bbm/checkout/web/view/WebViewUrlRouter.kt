/*
 * Matches URLs case-insensitively against the configured brand, then display name, after a tel:
 * check; true means the callback took the URL and the WebView does not load it.
 */
package bbm.checkout.web.view

import app.config2.AccountSettings
import java.util.Locale
import webview.AppWebViewClient
import app.webview.WebViewLinkHandler
import app.webview.WebViewUrlHandler

// Sends tel: links to the default handler and in-app URLs, stripped of their prefix, to the callback.
class WebViewUrlRouter(
    private val webViewCallback: AppWebViewClient.WebViewCallback,
    private val defaultWebViewUrlHandler: WebViewLinkHandler,
    private val appConfig: AccountSettings
) : WebViewUrlHandler {
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val brand = appConfig.brand.lowercase(Locale.ROOT)
        val displayName = appConfig.displayName.lowercase(Locale.ROOT)

        return when {
            // Checked first, so a tel: link that also contains the brand still goes to the default
            // handler.
            url.contains("tel:") -> {
                defaultWebViewUrlHandler.shouldOverrideUrlLoading(url)
            }
            url.lowercase(Locale.ROOT).contains(brand) -> {
                // The callback gets the lowercased URL, and removePrefix cuts the brand only at
                // the start: "Shop/Cart" with brand "shop" gives "/cart", but "x/shop" passes
                // through unchanged.
                webViewCallback.onUrlNavigated(url.lowercase(Locale.ROOT).removePrefix(brand))
                true
            }
            url.lowercase(Locale.ROOT).contains(displayName) -> {
                webViewCallback.onUrlNavigated(url.lowercase(Locale.ROOT).removePrefix(displayName))
                true
            }
            else -> false
        }
    }
}
