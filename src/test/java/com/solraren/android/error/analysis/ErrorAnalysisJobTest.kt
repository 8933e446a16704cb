/*
 * Starts the whole application with the error analysis SDK configured by a JSON text written to
 * preferences, and checks crash reports and API errors end to end against a local analytics
 * collector. startApp resets the SDK and its module registry so each start behaves like a new
 * process, then launches the onboarding screen; a test may call it twice. Crashes are fed straight
 * to the installed default handler and network results go through ErrorAnalysis.newNetworkMetric,
 * while a listener set on the registry captures the API errors. Each feature flag in the
 * configuration turns one feature on or off.
 */
package com.solraren.android.error.analysis

import android.app.Application
import com.solraren.android.sdk.SdkStartTest
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.ErrorAnalysisModule
import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.sdk.CrashProto
import com.solraren.android.sdk.ModuleRegistry
import com.solraren.android.sdk.SdkInstance
import com.solraren.android.sdk.SessionReplay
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
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendServer
import stubs.backend.analytics.AnalyticsCollectorServer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The error analysis from the app's start: the SDK loads it as a module, which installs the crash
 * handler; a saved crash is sent at the next start, and a failed call becomes an API error.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ErrorAnalysisJobTest {

    /**
     * Both servers are created per test in start() and closed in stop().
     */
    private lateinit var backend: BackendServer
    private lateinit var collector: AnalyticsCollectorServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        backend = BackendServer().start(0).pointAppHere()
        collector = AnalyticsCollectorServer.start()
    }

    @After
    fun stop() {
        if (SdkInstance.instance != null) SessionReplay.SessionReplayLauncher.stop()   // (its class needs the SDK)
        collector.close()
        backend.stop()
    }

    /** A new process: the SDK, its modules and androidx.startup's record forgotten, then the start. */
    private fun startApp(crashes: Boolean, apiErrors: Boolean) {
        if (SdkInstance.instance != null) SessionReplay.SessionReplayLauncher.stop()   // (its class needs the SDK)
        // Cleared along with the SDK reset so the next start registers its modules anew.
        ModuleRegistry.instance = null
        SdkStartTest.resetSdk()
        // Written before the launch so the start sees this configuration.
        PreferencesStore(app).putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, config(collector, crashes, apiErrors))
        StartRun.launch(OnboardingActivity::class.java)
    }

    /**
     * The cast fails if the default handler is not the module's CrashHandler.
     */
    private fun crashHandler() = Thread.getDefaultUncaughtExceptionHandler() as ErrorAnalysisModule.CrashHandler

    @Test
    fun aCrashIsSavedByTheHandlerAndSentAtTheNextStart() {
        startApp(crashes = true, apiErrors = false)
        ReflectionHelpers.setField(crashHandler(), "previous", null)   // the test runner's own handler stays out

        // Called directly on the test thread, so nothing actually throws.
        crashHandler().uncaughtException(Thread.currentThread(), IllegalStateException("basket lost"))

        // Checked right after the crash, before any new start.
        assertTrue(collector.crashReports().isEmpty())   // saved, sent only at the next start

        // The second start picks up the saved report and sends it.
        startApp(crashes = true, apiErrors = false)

        // (A background thread of an SDK that can't run on this host may crash meanwhile: its report is saved too.)
        fun reports() = collector.crashReports().map { CrashProto.parseFrom(it).threadReport.threadReport }
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds because sending happens off the test thread;
        // matching on the message ignores any other report.
        while (reports().none { it.stackTrace.errorMessage == "basket lost" } && System.currentTimeMillis() < end) Thread.sleep(20)
        // single fails if this crash was sent more than once.
        val report = reports().single { it.stackTrace.errorMessage == "basket lost" }
        assertEquals(app.packageName, report.packageName)
        assertEquals("java.lang.IllegalStateException", report.stackTrace.errorClass)
        assertTrue(report.threadsList.isNotEmpty())
    }

    @Test
    fun withCrashReportingOffNothingIsSavedOrSent() {
        startApp(crashes = false, apiErrors = false)
        ReflectionHelpers.setField(crashHandler(), "previous", null)

        // Same call as above, with crash reporting off.
        crashHandler().uncaughtException(Thread.currentThread(), IllegalStateException("basket lost"))

        assertTrue(collector.crashReports().isEmpty())
    }

    @Test
    fun aFailedCallIsReportedAsAnApiErrorTwentyAScreenAtMost() {
        startApp(crashes = false, apiErrors = true)
        // A concurrent list, so adds from any thread are seen by the assertions.
        val reported = CopyOnWriteArrayList<NetworkEvent>()
        ModuleRegistry.getInstance()!!.eventListener = ModuleRegistry.NetworkEventListener { reported += it }
        val errorAnalysis = ErrorAnalysis.instance
        errorAnalysis.newNetworkMetric("https://api.shop.example/basket", "GET").trace { it.statusCode = 200 }   // no API error
        PreferencesStore(app).putInt(PreferencesKey.SCREEN_NUMBER, PreferencesStore(app).getInt(PreferencesKey.SCREEN_NUMBER, 0) + 1)

        // The e-mail in the path and the whole query string are expected to be gone from the
        // reported URL.
        errorAnalysis.newNetworkMetric("https://api.shop.example/users/jane@mail.com/basket?voucher=X1", "POST").trace {
            it.statusCode = 503
            // Of these three headers, only Content-Type is expected among the standard headers.
            it.responseHeaders = mapOf("Content-Type" to "application/json", "X-Trace" to "t-1", "Set-Cookie" to "s=1")
            it.responseBody = "{\"error\":\"unavailable\"}"
        }

        val event = reported.single()
        assertEquals("https://api.shop.example/users/CS_ANONYMIZED_EMAIL/basket", event.url)
        assertEquals(503, event.statusCode)
        assertEquals(mapOf("Content-Type" to "application/json"), event.standardResponseHeaders)
        // The body is sent encrypted with a symmetric key that travels wrapped, so its plain text
        // must not appear.
        assertTrue(event.encryptedSymmetricKey!!.isNotEmpty())
        assertFalse(String(event.responseBody!!).contains("unavailable"))
        // The key id set in config().
        assertEquals(7, event.encryptionPublicKeyId)

        // The 503 was the first error on this screen, so of these 25 only 19 more are reported
        // before the cap of 20 is reached.
        repeat(25) { errorAnalysis.newNetworkMetric("https://api.shop.example/basket", "GET").trace { m -> m.statusCode = 500 } }
        assertEquals(20, reported.size)
    }

    @Test
    fun withApiErrorsOffNothingIsReported() {
        startApp(crashes = false, apiErrors = false)
        val reported = CopyOnWriteArrayList<NetworkEvent>()
        ModuleRegistry.getInstance()!!.eventListener = ModuleRegistry.NetworkEventListener { reported += it }

        // With the api_errors flag off, even a 500 produces no event.
        ErrorAnalysis.instance.newNetworkMetric("https://api.shop.example/basket", "GET").trace { it.statusCode = 500 }

        assertTrue(reported.isEmpty())
    }

    companion object {
        /** A test RSA public key (X.509, Base64) for the API errors' encryption. */
        val PUBLIC_KEY: String by lazy {
            val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            java.util.Base64.getEncoder().encodeToString(keys.public.encoded)
        }

        fun config(collector: AnalyticsCollectorServer, crashes: Boolean, apiErrors: Boolean): String {
            // takeIf gives null for a flag that is off and listOfNotNull drops it, so with both
            // off the array is empty and with both on it holds two entries joined by a comma.
            val flags = listOfNotNull(
                """{"name":"crash_reporter","min_version":"1.0","enabled":true}""".takeIf { crashes },
                """{"name":"api_errors","min_version":"1.0","enabled":true}""".takeIf { apiErrors },
            ).joinToString(",")
            // crash_handler follows the crashes flag; the key id 7 and the custom header X-Trace
            // are what the API error test checks.
            val project = """{"enabled":true,"endpoint":"${collector.eventsUrl()}","sample":100,"bucket":50,"crash_handler":$crashes,
                "session_timeout":5000,"opt_out_by_default":false,"enable_screen_auto_tracking":true,
                "client_mode":{"snapshot":false,"snapshot_endpoint":""},
                "session_replay":{"endpoint":"${collector.replayUrl()}","recording_rate":100},
                "feature_flags":[$flags],"encryption_public_key_id":7,"encryption_public_key":"$PUBLIC_KEY",
                "api_errors":{"collect_standard_headers":true,"collect_response_body":true,"valid_custom_headers":["X-Trace"]}}"""
            // The same project block serves as both the normal and the god mode configuration, so
            // whichever one the SDK uses behaves the same.
            return """{"cs_project_id":1,"project_configurations":{"project_config":$project,
                "god_mode_project_config":$project},"god_mode":{"activation_flag":"","enable_log":false}}"""
        }
    }
}
