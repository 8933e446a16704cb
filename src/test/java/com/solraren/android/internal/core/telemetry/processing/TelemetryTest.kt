/*
 * Starts the application with telemetry pointed at a local collector and checks what happens when
 * the app goes to the background. The report is either flushed and then cleaned up, or kept on
 * disk when tracking is off. start() resets the SDK and writes its configuration, with bucket 10,
 * before any launch; stop() clears the process-wide server URL setting.
 */
package com.solraren.android.internal.core.telemetry.processing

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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.analytics.AnalyticsCollectorServer
import java.io.File

/** The SDK's telemetry: recorded from the start, flushed to the SDK server when the app leaves. */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class TelemetryTest {

    private lateinit var backend: BackendServer
    private lateinit var collector: AnalyticsCollectorServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The file the telemetry report is stored in before it is sent.
     */
    private val report get() = File(app.filesDir, "cs/telemetry/report")

    @Before
    fun start() {
        backend = BackendServer().start(0).pointAppHere()
        // The SDK's server calls go to this collector too.
        collector = AnalyticsCollectorServer.start().pointSdkHere()
        SdkStartTest.resetSdk()
        PreferencesStore(app).putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, SdkStartTest.config(collector.eventsUrl(), 10))
    }

    @After
    fun stop() {
        // A system property lasts for the whole JVM, so it is cleared for later tests.
        System.clearProperty(SdkServerUrl.PROPERTY)
        collector.close()
        backend.stop()
    }

    @Test
    fun theStartIsRecordedAndFlushedWhenTheAppLeaves() {
        // pause and stop put the app in the background, which triggers the flush.
        StartRun.launch(OnboardingActivity::class.java).pause().stop()

        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds.
        while (collector.telemetryReports().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val sent = JSONObject(collector.telemetryReports().single())
        assertEquals("sdk_start", sent.getJSONArray("events").getJSONObject(0).getString("name"))
        assertTrue(sent.getJSONObject("metrics").has("sdk_start_ms"))
        assertEquals(app.packageName, sent.getJSONObject("static").getString("app_id"))
        // The bucket set in the configuration, 10.
        assertEquals(10, sent.getJSONObject("static").getInt("bucket"))
        // The server has the report before the SDK has its answer: give it time to clean up.
        while ((report.exists() || SdkInstance.telemetry.store.events.isNotEmpty()) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(SdkInstance.telemetry.store.events.isEmpty())   // cleared after the flush
        assertTrue(!report.exists())                                // a sent report is deleted
    }

    @Test
    fun withTrackingOffTheReportIsKeptAndNotSent() {
        // Set before the launch so the start sees tracking off.
        PreferencesStore(app).putBoolean(PreferencesKey.TRACKING_ENABLE, false)
        StartRun.launch(OnboardingActivity::class.java).pause().stop()

        val end = System.currentTimeMillis() + 10_000
        while (!report.exists() && System.currentTimeMillis() < end) Thread.sleep(20)
        // Extra time after the file appears, so a send that was going to happen would have reached
        // the collector.
        Thread.sleep(200)
        assertEquals("sdk_start", JSONObject(report.readText()).getJSONArray("events").getJSONObject(0).getString("name"))
        assertTrue(collector.telemetryReports().isEmpty())
    }
}
