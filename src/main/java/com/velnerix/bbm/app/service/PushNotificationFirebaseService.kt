/*
 * Receives Firebase Cloud Messaging events and routes them: AppsFlyer uninstall-tracking messages
 * are dropped, a STALE config state clears the feature flags, and every other message goes to the
 * injected push handler. New tokens subscribe to a topic and are passed to both AppsFlyer and the
 * push handler.
 */
package com.velnerix.bbm.app.service

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velnerix.bbm.app.analytics.appsflyer.AppsFlyerManager
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.notifications.AuthRepository

class PushNotificationFirebaseService : FirebaseMessagingService() {

    @Inject lateinit var remoteFlagsRepository: FeatureFlagRepository
    @Inject lateinit var pushHandler: AuthRepository
    @Inject lateinit var appsFlyerAnalytics: AppsFlyerManager

    override fun onCreate() {
        // Injection has to come before any use of the lateinit fields, which throw if they are
        // read while unset.
        AndroidInjection.inject(this)
        super.onCreate()
        pushHandler.subscribeToPushEvents(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (appsFlyerAnalytics.isUninstallTrackingMessage(remoteMessage))
            return

        // A missing key gives null, and null.equals(STALE) is false, so the flags are kept.
        if (remoteMessage.data[CONFIG_STATE].equals(STALE)) {
            remoteFlagsRepository.clearFlags()
        }

        // A STALE message is still handed on after the flags are cleared.
        pushHandler.handleRemoteMessage(applicationContext, remoteMessage)
    }

    override fun onNewToken(token: String) {
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
        appsFlyerAnalytics.updateUninstallToken(token)
        pushHandler.registerPushToken(applicationContext, token)
    }

    companion object {
        private const val CONFIG_STATE = "CONFIG_STATE"
        private const val STALE = "STALE"
    }
}
