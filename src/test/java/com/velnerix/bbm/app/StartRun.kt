package com.velnerix.bbm.app

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.broadcast.MaintenanceReceiver
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import com.velnerix.bbm.onboarding.ui.splash.SplashFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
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
            val launcher = launch(OnboardingActivity::class.java)
            val next = awaitLauncher(launcher)
            if (next == null) {
                report(launcher.get())
            } else {
                val reached = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
                settle()
                report(reached.get())
            }
        } finally {
            backend.stop()
        }
    }

    private fun report(activity: Activity) {
        val file = File(System.getProperty("bbm.screenshot", "target/start-screen.png"))
        println("Screen reached: ${activity.javaClass.name}")
        visibleTexts(activity).forEach { println("  $it") }
        savePng(activity.window.decorView, file)
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        private const val WAIT_MILLIS = 60_000L

        fun systemClock(): Clock = object : Clock {
            override fun getTimeMillis(): Long = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        }

        /** Runs the main looper's due tasks (network answers arrive as posted broadcasts). */
        fun settle() {
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Creates and resumes an activity as the host does, without its first frame: while the
         * splash screen is kept, every frame schedules the next one, which Robolectric would run
         * for ever. The host also installs the manifest's content providers, which Robolectric
         * skips: androidx.startup is started here (ProcessLifecycleOwner, whose ON_START runs the
         * app-config check). Robolectric keeps the process-wide LocalBroadcastManager from test to
         * test: the maintenance receivers of earlier tests' apps (whose main-thread collectors are
         * gone, so their status channels fill up and block the sender) are dropped first.
         */
        fun <A : Activity> launch(activityClass: Class<A>, intent: Intent? = null): ActivityController<A> {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val broadcasts = LocalBroadcastManager.getInstance(app)
            ReflectionHelpers.getField<Map<BroadcastReceiver, *>>(broadcasts, "mReceivers").keys
                .filterIsInstance<MaintenanceReceiver>().forEach(broadcasts::unregisterReceiver)
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            // androidx.startup attaches it to the JVM's first app only (again after a test resets AppInitializer).
            val callbacks = ReflectionHelpers.getField<List<Any>>(app, "mActivityLifecycleCallbacks")
            if (callbacks.none { it.javaClass.name.startsWith(ProcessLifecycleOwner::class.java.name) }) {
                ReflectionHelpers.callInstanceMethod<Unit>(ProcessLifecycleOwner.get(), "attach\$lifecycle_process_release",
                    ReflectionHelpers.ClassParameter(Context::class.java, app))
            }
            return Robolectric.buildActivity(activityClass, intent).create().start().postCreate(null).resume()
        }

        /**
         * Waits until the launcher starts another activity (returned) or shows a screen past the
         * splash, which is then drawn (null).
         */
        fun awaitLauncher(launcher: ActivityController<out FragmentActivity>): Intent? {
            val application = ApplicationProvider.getApplicationContext<Application>()
            val end = System.currentTimeMillis() + WAIT_MILLIS
            while (System.currentTimeMillis() < end) {
                settle()
                shadowOf(application).nextStartedActivity?.let { return it }
                val shown = launcher.get().supportFragmentManager.fragments
                    .flatMap { it.childFragmentManager.fragments }
                if (shown.isNotEmpty() && shown.none { it is SplashFragment }) {
                    launcher.visible()
                    settle()
                    return null
                }
                Thread.sleep(20)
            }
            throw AssertionError("The launcher stayed on the splash")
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
