/*
 * Listens for Firebase push messages and clears the injected feature-flag repository when a
 * message marks the remote config stale.
 */
package com.velnerix.bbm.app.service

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

class PushRemoteConfigFirebaseService : FirebaseMessagingService() {

    @Inject
    lateinit var remoteFlagsRepository: FeatureFlagRepository

    override fun onCreate() {
        // Injection runs first so the lateinit repository is set before any message handler uses
        // it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(s: String) {
        // Each new registration token re-subscribes to the PUSH_RC topic that carries the
        // stale-config messages.
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A stale remote config triggers a refetch of the remote flags
        if (remoteMessage.data["CONFIG_STATE"] == "STALE") remoteFlagsRepository.clearFlags()
    }

    private companion object

}
