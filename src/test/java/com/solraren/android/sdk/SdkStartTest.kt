package com.solraren.android.sdk

import android.app.Application
import androidx.startup.AppInitializer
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
        backend = BackendServer().start(0).pointAppHere()
        collector = AnalyticsCollectorServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each test is a new process, but Robolectric keeps statics between tests: forget the
        // earlier SDK instance and androidx.startup's record of what it already ran.
        SdkInstance.instance = null
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        // The project configuration the SDK keeps from its remote config: one event a batch.
        PreferencesStore(app).putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, config(collector.eventsUrl()))
    }

    @After
    fun stop() {
        collector.close()
        backend.stop()
    }

    @Test
    fun theStartInitialisesTheSdkAndSendsTheAppStart() {
        StartRun.launch(OnboardingActivity::class.java)

        assertSame(ApplicationProvider.getApplicationContext<Application>(), SdkInstance.getApplicationHolder().application)
        val end = System.currentTimeMillis() + 10_000
        while (collector.batches().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val event = JSONArray(collector.batches().first()).getJSONObject(0)
        assertEquals(0, event.getInt("type"))
    }

    companion object {
        fun config(endpoint: String): String {
            val project = """{"enabled":true,"endpoint":"$endpoint","sample":100,"bucket":1,"crash_handler":false,
                "session_timeout":5000,"opt_out_by_default":false,"enable_screen_auto_tracking":true,
                "client_mode":{"snapshot":false,"snapshot_endpoint":""}}"""
            return """{"cs_project_id":1,"project_configurations":{"project_config":$project,
                "god_mode_project_config":$project},"god_mode":{"activation_flag":"","enable_log":false}}"""
        }
    }
}
