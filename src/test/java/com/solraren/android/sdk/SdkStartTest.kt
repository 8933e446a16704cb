/*
 * Checks how the SDK starts in the running app: its initialisation, the app start event,
 * background sends and the web page bridge. Each test starts the backend stub and a collector,
 * clears the SDK statics, stores a configuration, then launches the first activity and waits for
 * batches at the collector. The bucket decides how many events travel together: with 1 every event
 * is its own batch, and with 5 events are held until the app goes to the background. The
 * companion's resetSdk and config are also used by the other SDK tests in this package.
 */
package com.solraren.android.sdk

import android.app.Application
import android.webkit.WebView
import androidx.startup.AppInitializer
import com.solraren.android.api.CsWebViewManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendServer
import stubs.backend.analytics.AnalyticsCollectorServer

/**
 * The session-analytics SDK from the app's start: the manifest's androidx.startup provider runs
 * SdkInitializer, and the first activity's start sends the app start event to the collector.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class SdkStartTest {

    private lateinit var backend: BackendServer
    private lateinit var collector: AnalyticsCollectorServer

    @Before
    fun start() {
        // The backend stub starts before the reset so the app already points at it when the SDK
        // starts.
        backend = BackendServer().start(0).pointAppHere()
        collector = AnalyticsCollectorServer.start()
        resetSdk()
    }

    /** Stores the project configuration the SDK keeps from its remote config. */
    private fun configure(bucket: Int) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Must be stored before StartRun.launch, because the SDK reads it when it starts.
        PreferencesStore(app).putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, config(collector.eventsUrl(), bucket))
    }

    /**
     * Waits in 20 ms steps for up to 10 s. It then returns whatever has arrived, possibly fewer
     * than count, so the caller's indexing fails the test on a timeout.
     */
    private fun awaitBatches(count: Int): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (collector.batches().size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return collector.batches()
    }

    @After
    fun stop() {
        collector.close()
        backend.stop()
    }

    @Test
    fun theStartInitialisesTheSdkAndSendsTheAppStart() {
        // Bucket 1 sends the app start alone, right after the launch.
        configure(bucket = 1)
        StartRun.launch(OnboardingActivity::class.java)

        // The SDK must keep the very Application instance the test runs with, not a copy or
        // another context.
        assertSame(ApplicationProvider.getApplicationContext<Application>(), SdkInstance.getApplicationHolder().application)
        val event = JSONArray(awaitBatches(1).first()).getJSONObject(0)
        assertEquals(0, event.getInt("type"))
    }

    @Test
    fun goingToTheBackgroundSendsTheHeldEventsAndComingBackIsAnAppShow() {
        // Five events are never reached here, so every batch in this test comes from going to the
        // background.
        configure(bucket = 5)
        val launcher = StartRun.launch(OnboardingActivity::class.java)
        // Gives a send time to happen, so the next line would catch an early send.
        Thread.sleep(200)
        assertEquals(0, collector.batches().size)   // the app start is held: the bucket is not full

        // Stopping the only activity puts the app in the background, which sends the held app
        // start.
        launcher.pause().stop()
        // Restarting brings the app back, producing the type 1 event that the next background
        // sends.
        launcher.restart().resume()
        launcher.pause().stop()

        val batches = awaitBatches(2)
        // The first batch starts with the app start (0) and the second with the event from coming
        // back (1).
        assertEquals(0, JSONArray(batches[0]).getJSONObject(0).getInt("type"))
        assertEquals(1, JSONArray(batches[1]).getJSONObject(0).getInt("type"))
    }

    @Test
    fun aWebPageEventReachesTheCollectorThroughTheBridge() {
        configure(bucket = 1)
        val launcher = StartRun.launch(OnboardingActivity::class.java)
        // With bucket 1 these are two batches, so the page event is expected as the third.
        awaitBatches(2)   // the app start and the first screen view
        val webView = WebView(launcher.get())
        CsWebViewManager.injectEventTrackingInterface(webView)
        // The shadow returns the object registered on the WebView under the interface name.
        val bridge = shadowOf(webView).getJavascriptInterface(CsWebViewManager.JAVASCRIPT_INTERFACE_NAME)
        // Reached by reflection because only the method name and its String parameter are known
        // here; getMethod needs it to be public.
        val sendEvent = bridge.javaClass.getMethod("sendEvent", String::class.java)

        // Text that is not JSON is refused with false and sends nothing.
        assertEquals(false, sendEvent.invoke(bridge, "not json"))
        assertEquals(true, sendEvent.invoke(bridge, """{"type":"click","target":"basket"}"""))

        // Index 2 is the third batch, after the app start and the first screen view.
        val event = JSONArray(awaitBatches(3)[2]).getJSONObject(0)
        // The SDK adds a "webview" source and keeps the page's own fields, such as target.
        assertEquals("webview", event.getString("source"))
        assertEquals("basket", event.getString("target"))
    }

    companion object {
        /**
         * Each test is a new process, but Robolectric keeps statics between tests: forgets the
         * earlier SDK instance and androidx.startup's record of what it already ran; the start sets
         * WorkManager up again (it takes the instance already made).
         */
        fun resetSdk() {
            SdkInstance.instance = null
            ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
            androidx.work.impl.WorkManagerImpl.setDelegate(null)
        }

        /**
         * One project JSON fills both project_config and god_mode_project_config, so either one
         * gives the same settings. The endpoint and bucket are pasted in as is, so the endpoint
         * must hold no quote or backslash for the result to parse.
         */
        fun config(endpoint: String, bucket: Int): String {
            val project = """{"enabled":true,"endpoint":"$endpoint","sample":100,"bucket":$bucket,"crash_handler":false,
                "session_timeout":5000,"opt_out_by_default":false,"enable_screen_auto_tracking":true,
                "client_mode":{"snapshot":false,"snapshot_endpoint":""}}"""
            return """{"cs_project_id":1,"project_configurations":{"project_config":$project,
                "god_mode_project_config":$project},"god_mode":{"activation_flag":"","enable_log":false}}"""
        }
    }
}
