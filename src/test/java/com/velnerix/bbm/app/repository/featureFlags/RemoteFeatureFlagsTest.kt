package com.velnerix.bbm.app.repository.featureFlags

import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.broadcast.FeatureFlagsBroadcaster
import app.broadcast.FeatureFlagsReceiver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Remote feature flags: the app's defaults answer until a fetch is activated; a stale-config push
 * (clearFlags) fetches again and tells the open screens through the FEATURE_FLAGS broadcast.
 */
@RunWith(AndroidJUnit4::class)
class RemoteFeatureFlagsTest {

    // The stand-in's published values are one for the JVM: later tests' apps get the deployment's value again.
    @After
    fun unpublish() = FirebaseRemoteConfig.getInstance().publish("search_suggest", true)

    @Test
    fun aRefetchAppliesPublishedFlagsAndTellsTheScreens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var told = 0
        FeatureFlagsReceiver(object : FeatureFlagsReceiver.FeatureFlagsListener {
            override fun onFeatureFlagsChanged() { told++ }
        }).register(context)
        val flags = RemoteFeatureFlags(context, FeatureFlagsBroadcaster(LocalBroadcastManager.getInstance(context)))
        FirebaseRemoteConfig.getInstance().publish("search_suggest", false)

        flags.resetFlags()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(flags.isEnabled(FeatureFlag.SearchSuggestFeatureFlag))

        FirebaseRemoteConfig.getInstance().publish("search_suggest", true)
        flags.clearFlags()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(flags.isEnabled(FeatureFlag.SearchSuggestFeatureFlag))
        assertEquals(2, told)
    }
}
