package com.solraren.android.sdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.error.analysis.ErrorAnalysis
import com.solraren.android.error.analysis.ErrorAnalysisJobTest
import com.solraren.android.error.analysis.trace
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.analytics.AnalyticsCollectorServer
import java.time.Duration

/**
 * The session replay from the app's start: the SDK starts it with a configuration that records
 * every session; frames and the API errors met meanwhile are batched, and the batch is sent to the
 * collection server when the app goes to the background.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class SessionReplayJobTest {

    private lateinit var backend: BackendServer
    private lateinit var collector: AnalyticsCollectorServer

    @Before
    fun start() {
        backend = BackendServer().start(0).pointAppHere()
        collector = AnalyticsCollectorServer.start()
        if (SdkInstance.instance != null) SessionReplay.SessionReplayLauncher.stop()   // (its class needs the SDK)
        ModuleRegistry.instance = null
        SdkStartTest.resetSdk()
    }

    @After
    fun stop() {
        if (SdkInstance.instance != null) SessionReplay.SessionReplayLauncher.stop()   // (its class needs the SDK)
        collector.close()
        backend.stop()
    }

    @Test
    fun theReplayIsRecordedAndSentWithItsApiErrors() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PreferencesStore(app).putString(
            PreferencesKey.RAW_CONFIGURATION_AS_JSON,
            ErrorAnalysisJobTest.config(collector, crashes = false, apiErrors = true),
        )
        val launcher = StartRun.launch(OnboardingActivity::class.java)
        ErrorAnalysis.instance.newNetworkMetric("https://api.shop.example/basket", "GET").trace { it.statusCode = 200 }
        val store = PreferencesStore(app)
        store.putInt(PreferencesKey.SCREEN_NUMBER, store.getInt(PreferencesKey.SCREEN_NUMBER, 0) + 1)   // a screen view: the per-screen count starts again
        ErrorAnalysis.instance.newNetworkMetric("https://api.shop.example/basket", "GET").trace { it.statusCode = 500 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))   // a frame is captured

        launcher.pause().stop()
        // The app goes to the background: ProcessLifecycleOwner says so after its 700 ms grace period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val end = System.currentTimeMillis() + 10_000
        while (collector.replayBatches().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val events = SessionPayloadProto.parseFrom(collector.replayBatches().first()).eventsList
        val apiError = events.single { it.hasNetworkEvent() }.networkEvent
        assertEquals("https://api.shop.example/basket", apiError.url)
        assertEquals(500, apiError.statusCode)
        assertEquals(1, JSONObject(collector.replayHeaders().first()).getInt("batch_number"))
        assertTrue(SessionReplay.SessionReplayLauncher.getInstance() != null)
    }
}
