/*
 * Checks that the configuration served by the stub collector is fetched and stored in preferences
 * as the exact raw JSON string, and that a missing or unparsable answer leaves the stored string
 * as it was. Each test starts a stub backend and collector before resetting the SDK. The teardown
 * clears the SdkServerUrl system property before closing both servers, so no test inherits
 * another's server address. The first test goes through the app start and polls preferences; the
 * second calls RemoteConfigFetcher directly, so its results come back synchronously.
 */
package com.solraren.android.internal.features.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.sdk.SdkInstance
import com.solraren.android.sdk.SdkServerUrl
import com.solraren.android.sdk.SdkStartTest
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.analytics.AnalyticsCollectorServer

/** The remote configuration: fetched from the SDK server at the start and stored for the SDK. */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class RemoteConfigTest {

    private lateinit var backend: BackendServer
    private lateinit var collector: AnalyticsCollectorServer
    /**
     * A getter, so every access builds a new PreferencesStore on the application context and reads
     * whatever the SDK has written by then.
     */
    private val store get() = PreferencesStore(ApplicationProvider.getApplicationContext<Application>())

    @Before
    fun start() {
        backend = BackendServer().start(0).pointAppHere()
        collector = AnalyticsCollectorServer.start().pointSdkHere()
        SdkStartTest.resetSdk()
    }

    @After
    fun stop() {
        System.clearProperty(SdkServerUrl.PROPERTY)
        collector.close()
        backend.stop()
    }

    @Test
    fun theStartFetchesAndStoresTheConfiguration() {
        val config = SdkStartTest.config(collector.eventsUrl(), 1)
        collector.setConfiguration(config)
        StartRun.launch(OnboardingActivity::class.java)

        // The start stores the configuration off the test thread, so this polls every 20 ms for up
        // to 10 s and then asserts whatever is stored.
        val end = System.currentTimeMillis() + 10_000
        while (store.getString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, null) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertEquals(config, store.getString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, null))
        assertEquals(collector.eventsUrl(), SdkInstance.getUserPrefs().endpoint)
    }

    @Test
    fun noAnswerOrABadConfigurationKeepsTheStoredOne() {
        val stored = SdkStartTest.config("http://127.0.0.1:1/events", 1)
        store.putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, stored)
        val fetcher = RemoteConfigFetcher(store)

        assertFalse(fetcher.fetchNow())                    // 404: no configuration served
        collector.setConfiguration("""{"cs_project_id":1}""")
        assertFalse(fetcher.fetchNow())                    // does not parse as a configuration
        assertEquals(stored, store.getString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, null))

        // Differs from the stored string in both arguments, so the assertion below can only pass
        // if the successful fetch replaced the stored value.
        val served = SdkStartTest.config(collector.eventsUrl(), 3)
        collector.setConfiguration(served)
        assertTrue(fetcher.fetchNow())
        assertEquals(served, store.getString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, null))
    }
}
