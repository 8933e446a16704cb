/*
 * Wraps the AppsFlyer SDK singleton, which is fetched lazily on first use. initialize must run
 * first. It sets debug logging, initialises with the key, applies consent and then starts the SDK.
 * Consent comes from the stored analytics-sharing preference unless updateConsent passes an
 * explicit value. The user ID, uninstall token and push-message check pass straight through to the
 * SDK or to the message data.
 */
package com.velnerix.bbm.app.analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import app.storage.PreferencesManager
import logging.Logger2 as Logger

class AppsFlyerManager(
    private val context: Context,
    private val preferencesManager: PreferencesManager,
) {
    private val instance by lazy { AppsFlyerLib.getInstance() }

    /**
     * The default argument is evaluated on each call, so the stored preference is read at that
     * time. The second consent flag is always false.
     */
    private fun AppsFlyerLib.applyGdprConsent(
        isGdpr: Boolean = preferencesManager.isUserAgreedToShareAnalytics(),
    ) {
        setConsentData(
            AppsFlyerConsent.forGDPRUser(
                isGdpr,
                false
            )
        )
    }

    /**
     * Sets an empty customer ID instead of removing it.
     */
    fun clearUserId() = instance.setCustomerUserId("")

    fun initialize(sdkKey: String, debug: Boolean) {
        instance.apply {
            setDebugLog(debug)
            init(sdkKey, null, context)
            applyGdprConsent()
            start(context)
        }

        Logger.info("AppsFlyer is started; debug=$debug")
    }

    fun setUserId(id: String) = instance.setCustomerUserId(id)

    /**
     * Only checks whether this key is present in the message data; its value is ignored.
     */
    fun isUninstallTrackingMessage(message: RemoteMessage) =
        "af-uinstall-tracking" in message.data

    fun updateConsent(enabled: Boolean) =
        instance.applyGdprConsent(enabled)

    fun updateUninstallToken(token: String) =
        instance.updateServerUninstallToken(context, token)

    private companion object
}
