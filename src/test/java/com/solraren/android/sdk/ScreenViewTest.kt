/*
 * Checks that, with screen auto tracking on in the stored configuration, launching the app sends
 * an app start followed by screen views to a local collector. Each test starts the backend stub
 * and the collector, clears the SDK statics, and writes the configuration before launching the
 * first activity. It then polls the collector for the first batch. The bucket passed to configure
 * equals the number of events the test expects in that first batch: 2 for [0, 4] and 4 for [0, 4,
 * 24, 4].
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.analytics.AnalyticsCollectorServer

/**
 * Screen views from the app's start: with screen auto tracking on in the project configuration,
 * each resumed activity is a screen view (type 4) sent to the collector after the app start.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ScreenViewTest {

    /**
     * Assigned in start() before each test and closed in stop().
     */
    private lateinit var backend: BackendServer
    private lateinit var collector: AnalyticsCollectorServer
    /**
     * Looked up again on every read, so it always gives the application of the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        backend = BackendServer().start(0).pointAppHere()
        collector = AnalyticsCollectorServer.start()
        // Runs after the collector is up and before any launch, so the next launch starts the SDK
        // afresh.
        SdkStartTest.resetSdk()
    }

    @After
    fun stop() {
        collector.close()
        backend.stop()
    }

    /**
     * The tests call this before StartRun.launch, so the configuration is already stored when the
     * SDK starts.
     */
    private fun configure(bucket: Int, endOfScreenView: Boolean = false) {
        var config = SdkStartTest.config(collector.eventsUrl(), bucket)
        if (endOfScreenView) {
            // String.replace changes every match. Both project_config and god_mode_project_config
            // open with "enabled":true, so both receive the feature flag.
            config = config.replace(
                "\"enabled\":true,",
                "\"enabled\":true,\"feature_flags\":[{\"name\":\"endofscreenview_event\",\"min_version\":\"4.3\",\"enabled\":true}],",
            )
        }
        PreferencesStore(app).putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, config)
    }

    /**
     * Polls every 20 ms for up to 10 s. If no batch arrives, first() throws and the test fails.
     * The batch is a JSON array whose objects are returned in send order.
     */
    private fun firstBatch(): List<JSONObject> {
        val end = System.currentTimeMillis() + 10_000
        while (collector.batches().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val batch = JSONArray(collector.batches().first())
        return (0 until batch.length()).map { batch.getJSONObject(it) }
    }

    @Test
    fun theFirstScreenIsAScreenViewAfterTheAppStart() {
        configure(bucket = 2)
        StartRun.launch(OnboardingActivity::class.java)

        val events = firstBatch()
        assertEquals(listOf(0, 4), events.map { it.getInt("type") })
        // The URL is also the assertion message, so a failure shows the URL that was actually
        // sent.
        assertTrue(events[1].getString("url"), events[1].getString("url").startsWith("app-and://${app.packageName}/Onboarding/"))
        // The event carries the screen count from before this view, while the stored counter
        // afterwards reads 1.
        assertEquals(0, events[1].getInt("screen_number"))
        assertEquals(1, PreferencesStore(app).getInt(PreferencesKey.SCREEN_NUMBER, 0))
    }

    @Test
    fun theSameScreenAgainIsNoNewViewAndTheFlagAddsTheEndOfTheLastOne() {
        configure(bucket = 4, endOfScreenView = true)
        val launcher = StartRun.launch(OnboardingActivity::class.java)
        // Pausing and resuming the same activity must add no event to the batch.
        launcher.pause().resume()                        // the same screen: not a new view
        // A different activity is a new screen and so produces the second type 4 event.
        Robolectric.buildActivity(Activity::class.java).setup()

        val events = firstBatch()
        // The 24 sits between the two screen views and appears only because the feature flag was
        // added in configure.
        assertEquals(listOf(0, 4, 24, 4), events.map { it.getInt("type") })
        // The event at index 2 and the second screen view both carry screen number 1, the count
        // after the first view.
        assertEquals(1, events[2].getInt("screen_number"))
        assertEquals(1, events[3].getInt("screen_number"))
    }
}
