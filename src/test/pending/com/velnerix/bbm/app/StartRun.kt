package com.velnerix.bbm.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File
import java.util.Calendar

/**
 * Starts the app: the backend replacement, then the real ReleaseApp and the launcher activity
 * under Robolectric; follows the launcher to the screen it reaches, prints that screen's visible
 * texts and saves a PNG of it (target/start-screen.png, or -Dbbm.screenshot=FILE).
 *
 *     mvn -B -q test -Dtest=StartRun
 *
 * -Dbbm.maintenance=true starts the backend with maintenance on.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun startTheApp() {
        val backend = BackendServer().start(0).pointAppHere()
        backend.state().setMaintenance(java.lang.Boolean.getBoolean("bbm.maintenance"))
        try {
            ActivityScenario.launch(OnboardingActivity::class.java).use { launcher ->
                val next = awaitNextActivityOrNull(launcher) { visibleTexts(it).isNotEmpty() }
                if (next == null) {
                    report(launcher)
                } else {
                    ActivityScenario.launch<Activity>(next).use { reached ->
                        settle()
                        report(reached)
                    }
                }
            }
        } finally {
            backend.stop()
        }
    }

    private fun <A : Activity> report(scenario: ActivityScenario<A>) {
        val file = File(System.getProperty("bbm.screenshot", "target/start-screen.png"))
        scenario.onActivity { activity ->
            println("Screen reached: ${activity.javaClass.name}")
            visibleTexts(activity).forEach { println("  $it") }
            savePng(activity.window.decorView, file)
            println("Screenshot: ${file.absolutePath}")
        }
    }

    companion object {
        private const val WAIT_MILLIS = 10_000L

        fun systemClock(): Clock = object : Clock {
            override fun getTimeMillis(): Long = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        }

        /** Runs the main looper's due tasks (network answers arrive as posted broadcasts). */
        fun settle() {
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Waits for the activity the launcher starts next (browse shell or maintenance). */
        fun <A : Activity> awaitNextActivity(scenario: ActivityScenario<A>): Intent =
            awaitNextActivityOrNull(scenario) { false }
                ?: throw AssertionError("No activity was started; screen: ${visibleTexts(scenario)}")

        /**
         * Waits until the launcher starts another activity (returned) or the launcher's own screen
         * fulfils stop (null).
         */
        fun <A : Activity> awaitNextActivityOrNull(scenario: ActivityScenario<A>, stop: (A) -> Boolean): Intent? {
            val application = ApplicationProvider.getApplicationContext<Application>()
            val end = System.currentTimeMillis() + WAIT_MILLIS
            while (System.currentTimeMillis() < end) {
                settle()
                shadowOf(application).nextStartedActivity?.let { return it }
                var done = false
                scenario.onActivity { done = stop(it) }
                if (done) return null
                Thread.sleep(20)
            }
            return null
        }

        /** Waits until the visible texts fulfil the condition; returns them. */
        fun <A : Activity> awaitScreen(scenario: ActivityScenario<A>, condition: (List<String>) -> Boolean): List<String> {
            val end = System.currentTimeMillis() + WAIT_MILLIS
            var texts = emptyList<String>()
            while (System.currentTimeMillis() < end) {
                settle()
                texts = visibleTexts(scenario)
                if (condition(texts)) return texts
                Thread.sleep(20)
            }
            throw AssertionError("Screen not reached; visible texts: $texts")
        }

        fun <A : Activity> visibleTexts(scenario: ActivityScenario<A>): List<String> {
            var texts = emptyList<String>()
            scenario.onActivity { texts = visibleTexts(it) }
            return texts
        }

        /** The texts of the shown TextViews (buttons included), in layout order. */
        fun visibleTexts(activity: Activity): List<String> {
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return texts
        }

        fun savePng(view: View, file: File) {
            val width = view.width.takeIf { it > 0 } ?: 1080
            val height = view.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.absoluteFile.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
