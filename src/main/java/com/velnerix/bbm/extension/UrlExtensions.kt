/*
 * URL helpers that append the favourite store id as a query parameter and decide whether a link
 * opens outside the app.
 */
package com.velnerix.bbm.extension

import app.config2.AccountSettings
import app.storage.PreferencesManager
import app.urlfilter.ExternalUrlChecker

fun String.appendStoreId(preferencesManager: PreferencesManager): String {
    val storeIdAppended = preferencesManager.hasFavouriteStoreId()
    return if (storeIdAppended) {
        // For "/offers" with a stored id, the result is "/offers?storeId=" followed by that id.
        this + "?storeId=" + preferencesManager.getFavouriteStoreId()
    } else {
        this
    }
}

private fun String.forceHttps() = if (startsWith("http://")) replace("http://", "https://") else this

fun String?.shouldOpenExternally(
    appConfig: AccountSettings,
    shouldOpenLinkExternallyUseCase: ExternalUrlChecker
): Boolean {
    if (this == null) return false
    // An http URL is upgraded first, so http and https links are judged alike: any not starting
    // with appConfig.displayName opens externally, and other URLs only when the checker, which
    // receives the https form, says so.
    val httpsUrl = this.forceHttps()
    return (httpsUrl.startsWith("https://") && httpsUrl.startsWith(appConfig.displayName).not())
            || shouldOpenLinkExternallyUseCase.shouldOpenExternally(httpsUrl)
}
