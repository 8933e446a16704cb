/*
 * Sorts WebView assets that are not yet in the path registry into page, preload and deferred lists
 * by scheme code. markAssetsCached then publishes and registers only the preload URLs.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import java.util.InvalidPropertiesFormatException

class WebViewAssetsSet private constructor(
    val webViewAssetsCache: PathRegistry,
    val pageAssets: List<WebViewAsset>,
    val preloadAssets: List<WebViewAsset>,
    val deferredAssets: List<WebViewAsset>,
) {
    fun markAssetsCached(errorMessage: String?) {
        // Only when there is no error are the preload URLs published as one UrlListRequest and
        // stored with an empty value, so a later create skips them.
        if (null == errorMessage) {
            SessionReplay.instance?.apply {
                publish(UrlListRequest(preloadAssets.map { a -> a.url }.toTypedArray()))
            }
            preloadAssets.forEach { asset -> webViewAssetsCache.put(asset.url, "") }
        }
    }

    object WebViewAssetsProcessor {
        fun create(webViewAssetsCache: PathRegistry, assets: MutableList<WebViewAsset>) =
            assets.fold(
                Triple(mutableListOf<WebViewAsset>(), mutableListOf<WebViewAsset>(), mutableListOf<WebViewAsset>())
            ) { (pageAssets, preloadAssets, deferredAssets), asset ->
                if (!webViewAssetsCache.contains(asset.url)) {
                    // Codes 2, 0 and 1 select the page, preload and deferred lists; any other
                    // code, or a scheme that throws, is logged and the asset is dropped.
                    try {
                        when (SchemeResolver.resolve(asset.scheme)) {
                            2 -> pageAssets.add(asset)
                            0 -> preloadAssets.add(asset)
                            1 -> deferredAssets.add(asset)
                            else -> LOGGER.e("Invalid asset found: ${asset.url}")
                        }
                    } catch (invalidUrlEx: InvalidPropertiesFormatException) {
                        LOGGER.e(invalidUrlEx, "Unknown scheme encountered for asset ${asset.url}")
                    }
                }
                Triple(pageAssets, preloadAssets, deferredAssets)
            }.run {
                WebViewAssetsSet(
                    webViewAssetsCache, first.toList(), second.toList(), third.toList()
                )
            }

        private val LOGGER = Logger("WebViewAssetsProcessor")
    }
}
