/*
 * Runs the app's push service and its install referrer receiver inside ReleaseApp. A push whose
 * data marks the config as stale makes the service's remote flag repository fetch again. A value
 * published beforehand is therefore what isEnabled reports once the main looper drains. The
 * referrer carried in the install intent can then be read through a ReferrerStore over the app's
 * shared preferences file.
 */
package com.velnerix.bbm.app.service

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.broadcast.ReferrerBroadcastReceiver
import com.velnerix.bbm.app.di.AppModule2
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.ReferrerStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The platform entry points in the real ReleaseApp: the FCM service (a stale-config push refetches
 * the remote feature flags) and the install referrer receiver.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class PlatformServicesTest {

    /**
     * The application context, which under this config is the ReleaseApp instance.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The stand-in's published values are one for the JVM: later tests' apps get the deployment's value again.
    @After
    fun unpublish() = FirebaseRemoteConfig.getInstance().publish("search_suggest", true)

    @Test
    fun aStaleConfigPushRefetchesTheRemoteFlags() {
        val service = Robolectric.setupService(PushNotificationFirebaseService::class.java)
        // Published before the push, so the refetch the push triggers reads true.
        FirebaseRemoteConfig.getInstance().publish("search_suggest", true)

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("CONFIG_STATE", "STALE").build())
        // The refetch finishes through main-thread work, which idling drains before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(service.remoteFlagsRepository.isEnabled(FeatureFlag.SearchSuggestFeatureFlag))
    }

    @Test
    fun theInstallReferrerIsKept() {
        ReferrerBroadcastReceiver().onReceive(app,
            Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=spring_campaign"))

        // A new store over the same preferences name reads back what the receiver wrote there.
        val store = ReferrerStore(app.getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE))
        assertEquals("utm_source=spring_campaign", store.getReferrer())
    }
}
