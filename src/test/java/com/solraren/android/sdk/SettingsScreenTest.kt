/*
 * Opens the SDK's debug settings fragment over the launched app and checks that its switches,
 * preset spinner, URL field and seek bars read and write the stored preferences. Before each test
 * the configuration is stored with a session_replay block: a replay endpoint, LOW quality on wifi
 * and HIGH on cellular. The spinner's preset and the quality reset both come from this block. No
 * collector runs in this class; only the backend stub is started.
 */
package com.solraren.android.sdk

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.R
import com.solraren.android.internal.features.clientmode.ui.settings.components.SolrarenSeekBarPreference
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import android.os.Looper

/** The SDK's debug settings screen, opened in the running app: its controls write the SDK's preferences. */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class SettingsScreenTest {

    private lateinit var backend: BackendServer
    /**
     * Builds a new PreferencesStore on the application context on every read.
     */
    private val store get() = PreferencesStore(ApplicationProvider.getApplicationContext<Application>())

    @Before
    fun start() {
        // The backend starts and the SDK statics are cleared before the configuration is stored,
        // so the launch in open() reads this configuration.
        backend = BackendServer().start(0).pointAppHere()
        SdkStartTest.resetSdk()
        // The replace hits both project configurations, since each begins with "enabled":true, so
        // both carry the session_replay block.
        store.putString(
            PreferencesKey.RAW_CONFIGURATION_AS_JSON,
            SdkStartTest.config("http://127.0.0.1:1/events", 10)
                .replace("\"enabled\":true,", "\"enabled\":true,\"session_replay\":{\"endpoint\":\"http://replay.test/sr\",\"recording_quality_wifi\":\"LOW\",\"recording_quality_cellular\":\"HIGH\"},"),
        )
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Launches the app, adds the fragment over the activity's content and commits at once. It then
     * idles the main looper so work the fragment posts has run before its views are read.
     */
    private fun open(): SettingsFragment {
        val activity: FragmentActivity = StartRun.launch(OnboardingActivity::class.java).get()
        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theSwitchesShowAndChangeTheStoredPreferences() {
        // Set before open(), so the switch shows the stored value when it is created.
        store.putBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, true)
        val view = open().requireView()

        val godMode = view.requireViewById<Switch>(R.id.solraren_god_mode_preference)
        assertTrue(godMode.isChecked)
        godMode.performClick()
        // The default passed here is true, so reading false proves the click wrote the preference.
        assertFalse(store.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, true))

        view.requireViewById<Switch>(R.id.solraren_session_replay_force_start_preference).performClick()
        view.requireViewById<Switch>(R.id.solraren_visualizer_mode_preference).performClick()
        // Both defaults are false, so true on each line proves the click wrote the preference.
        assertTrue(store.getBoolean(PreferencesKey.SESSION_REPLAY_FORCE_START, false))
        assertTrue(store.getBoolean(PreferencesKey.LOCAL_LOG_VISUALIZER_MODE, false))
    }

    @Test
    fun aPresetFillsTheUrlFieldAndTypingStoresTheUrl() {
        val view = open().requireView()
        val presets = view.requireViewById<Spinner>(R.id.solraren_session_replay_preset_preference)
        val url = view.requireViewById<EditText>(R.id.solraren_session_replay_url_preference)

        // Index 1 is the preset that carries the configured replay endpoint, as the next
        // assertions show.
        presets.setSelection(1)
        // The spinner reports the selection through posted work, so the looper runs before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://replay.test/sr", store.getString(PreferencesKey.DEVELOPER_SESSION_REPLAY_PRESET_URL, null))
        assertEquals("http://replay.test/sr", url.text.toString())

        // Typing goes to DEVELOPER_SESSION_REPLAY_URL, a key apart from the preset's, and is
        // stored without idling the looper.
        url.setText("http://replay.test/other")
        assertEquals("http://replay.test/other", store.getString(PreferencesKey.DEVELOPER_SESSION_REPLAY_URL, null))
    }

    @Test
    fun theForceQualitySwitchShowsTheBarsAndTurningItOffResetsThemToTheConfiguredLevel() {
        val view = open().requireView()
        val forceQuality = view.requireViewById<Switch>(R.id.solraren_session_replay_force_quality_preference)
        val fps = view.requireViewById<SolrarenSeekBarPreference>(R.id.solraren_session_replay_force_fps_preference)
        // The FPS bar stays hidden until quality is forced.
        assertEquals(View.GONE, fps.visibility)

        forceQuality.performClick()
        assertTrue(store.getBoolean(PreferencesKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL, false))
        assertEquals(View.VISIBLE, fps.visibility)
        // The configuration says HIGH on cellular and LOW on wifi, and the bar starts at High's
        // fps.
        assertEquals(QualityLevel.High.fps, fps.currentValue)          // no stored value: the configured (cellular) level
        // Stands for a user moving the bar, so the reset below has something to undo.
        store.putInt(PreferencesKey.DEVELOPER_SESSION_REPLAY_FPS_VALUE, 4)

        forceQuality.performClick()
        assertEquals(View.GONE, fps.visibility)
        // Turning the switch off writes High's fps back over the stored 4.
        assertEquals(QualityLevel.High.fps, store.getInt(PreferencesKey.DEVELOPER_SESSION_REPLAY_FPS_VALUE, 0))
        // The default of -1 means that finding High's ordinal proves the image quality was written
        // too.
        assertEquals(QualityLevel.High.ordinal, store.getInt(PreferencesKey.DEVELOPER_SESSION_REPLAY_IMAGE_QUALITY_VALUE, -1))
    }
}
