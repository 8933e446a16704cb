/*
 * Sends synthetic touch sequences through an activity's window callback and reads the resulting
 * events back from the stub collector. Before each test the SDK is reset and a configuration is
 * stored, so the collector receives the app start and then one event per touch sequence, in the
 * order sent. touch() builds the motion events, centre() gives their screen coordinates, and
 * events() waits for batches and takes the first event of each. The first test reaches its screen
 * through the app start. The second builds a plain activity after running the androidx.startup
 * initializers.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.startup.InitializationProvider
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.analytics.AnalyticsCollectorServer

/**
 * Gestures from the app's start: the SDK wraps the resumed activity's window callback, and taps
 * and swipes become gesture events sent to the collector.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class GestureTest {

    private lateinit var backend: BackendServer
    private lateinit var collector: AnalyticsCollectorServer

    @Before
    fun start() {
        backend = BackendServer().start(0).pointAppHere()
        // The SDK is not pointed at this collector here; the collector's events URL reaches the
        // SDK through the configuration stored below.
        collector = AnalyticsCollectorServer.start()
        SdkStartTest.resetSdk()
        // No screen auto tracking: only the app start and the gestures are sent.
        val config = SdkStartTest.config(collector.eventsUrl(), 1).replace("\"enable_screen_auto_tracking\":true", "\"enable_screen_auto_tracking\":false")
        PreferencesStore(ApplicationProvider.getApplicationContext<Application>()).putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, config)
    }

    @After
    fun stop() {
        collector.close()
        backend.stop()
    }

    private fun events(count: Int): List<JSONObject> {
        // Polls every 20 ms for up to 10 s; if fewer batches than count arrive, the callers'
        // indexing or destructuring fails instead.
        val end = System.currentTimeMillis() + 10_000
        while (collector.batches().size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return collector.batches().map { JSONArray(it).getJSONObject(0) }
    }

    /**
     * All events share one down time and are stepMillis apart. The first point is DOWN, the last
     * is UP and the rest are MOVE, so two equal points make a tap. With a single point only a DOWN
     * is sent.
     */
    private fun touch(activity: Activity, vararg points: Pair<Float, Float>, stepMillis: Long = 20) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(down, down + i * stepMillis, action, x, y, 0))
        }
    }

    /**
     * Screen coordinates of the view's middle; for example, a 300 by 100 view at (0, 0) gives
     * (150, 50).
     */
    private fun centre(view: View): Pair<Float, Float> {
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        return (location[0] + view.width / 2f) to (location[1] + view.height / 2f)
    }

    @Test
    fun aTapOnTheFirstScreenIsATapEvent() {
        val launcher = StartRun.launch(OnboardingActivity::class.java).visible()
        // Idling the main looper lets pending layout finish, so the decor view has its size before
        // centre() reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = launcher.get()
        val content = activity.window.decorView
        touch(activity, centre(content), centre(content))

        val tap = events(2)[1]
        assertEquals(6, tap.getInt("type"))
        assertTrue(tap.getString("path"), tap.getString("path").startsWith("DecorView>"))
    }

    @Test
    fun tapsSayWhetherTheViewReactsAndFastSwipesTheirDirection() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        // Only the button has a click listener and the label has none, which is the difference the
        // unresponsive flag reports below.
        val button = Button(activity).apply { id = android.R.id.button1; setOnClickListener {} }
        val label = TextView(activity).apply { text = "label"; id = android.R.id.text1 }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(button, 300, 100)
            addView(label, 300, 100)
        })
        shadowOf(Looper.getMainLooper()).idle()

        touch(activity, centre(button), centre(button))
        touch(activity, centre(label), centre(label))
        // 300 px leftward in three 10 ms steps, a fast horizontal swipe.
        touch(activity, 400f to 300f, 300f to 300f, 200f to 300f, 100f to 300f, stepMillis = 10)

        // The first event is the app start, followed by one event per touch sequence in the order
        // sent.
        val (_, onButton, onLabel, swipe) = events(4)
        assertEquals(false, onButton.getBoolean("unresponsive"))
        assertTrue(onButton.getString("path"), onButton.getString("path").endsWith(">Button#button1"))
        assertEquals(true, onLabel.getBoolean("unresponsive"))
        assertEquals(10, swipe.getInt("type"))
        assertEquals(3, swipe.getInt("direction"))   // to the left
    }
}
