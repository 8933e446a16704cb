package com.velnerix.bbm.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.broadcast.MaintenanceReceiver
import app.storage.UserPreferencesStore
import bbm.browse.browse.view.BrowseActivity
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.R
import com.velnerix.bbm.app.di.AppModule2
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
 *     mvn -B -q test -Dtest=StartRun -Dmaven.test.redirectTestOutputToFile=false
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
            var next = awaitLauncher(launcher)
            // A new user's onboarding: consent ("Accept all"), then the notification step ("Not now").
            for (button in listOf(R.id.carouselPrimaryButton, R.id.secondaryButton)) {
                if (next != null) break
                report(launcher.get(), false)
                val before = visibleTexts(launcher.get())
                launcher.get().findViewById<View>(button)?.performClick() ?: break
                awaitUntil("the next step") {
                    next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
                    next != null || visibleTexts(launcher.get()) != before
                }
            }
            val intent = next
            if (intent == null) {
                report(launcher.get(), true)
            } else {
                val reached = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
                // The browse shell's first tab loads its page from the backend.
                repeat(50) { settle(); Thread.sleep(20) }
                report(reached.get(), true)
            }
        } finally {
            backend.stop()
        }
    }

    private fun report(activity: Activity, last: Boolean) {
        println((if (last) "Screen reached: " else "Screen: ") + activity.javaClass.name)
        visibleTexts(activity).forEach { println("  $it") }
        if (!last) return
        val file = File(System.getProperty("bbm.screenshot", "target/start-screen.png"))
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

        /** Runs the main looper until the condition holds (10 s at most). */
        fun awaitUntil(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                settle()
                if (condition()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out waiting for $what")
        }

        /**
         * A later launch, as a returning user starts the app (onboarding done, analytics agreed): the
         * browse shell the launcher opens, with its home page from the backend shown.
         */
        fun openShell(): ActivityController<BrowseActivity> {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val prefs = app.getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE)
            UserPreferencesStore(prefs, systemClock()).apply {
                setOnBoardingFlowShown()
                setUserAgreedToShareAnalytics(true)
                commitChanges()
            }
            val next = awaitLauncher(launch(OnboardingActivity::class.java)) ?: throw AssertionError("the launcher opened no shell")
            val shell = Robolectric.buildActivity(BrowseActivity::class.java, next).setup().visible()
            awaitUntil("the home page") { "Find a store" in visibleTexts(shell.get()) }
            return shell
        }

        /**
         * The activity the app started last, created and shown as the host would; null when none
         * was started.
         */
        fun openStarted(): ActivityController<Activity>? {
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity ?: return null
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component?.className ?: return null) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().visible().also { settle() }
        }

        /** Hands the result that a finished activity set back to the activity that started it. */
        fun returnResult(caller: Activity, finished: Activity) {
            val result = shadowOf(finished)
            shadowOf(caller).receiveResult(finished.intent, result.resultCode, result.resultIntent)
            settle()
        }

        /**
         * Types into the shown field named by its hint (its own or its TextInputLayout's), its
         * current text or its id's name; then presses the keyboard's action, if one is given.
         */
        fun type(activity: Activity, field: String, text: String, imeAction: Int? = null): EditText {
            fun names(view: EditText): List<String?> = listOf(view.hint?.toString(), view.text?.toString(),
                generateSequence(view.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint?.toString(),
                if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull())
            fun find(view: View): EditText? = when {
                !view.isShown -> null
                view is EditText && field in names(view) -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            val edit = find(activity.window.decorView) ?: throw AssertionError("no field \"$field\" shown: ${visibleTexts(activity)}")
            edit.requestFocus()
            edit.setText(text)
            edit.setSelection(edit.length())
            imeAction?.let { edit.onEditorAction(it) }
            settle()
            return edit
        }

        /** Taps the shown view with this text, or its nearest clickable parent (a tab, a row). */
        fun clickText(activity: Activity, text: String) {
            var view = shownText(activity, text)
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
            settle()
        }

        /** The texts of the shown TextViews (buttons included), in layout order. */
        fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

        fun visibleTexts(root: View): List<String> {
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
            return texts
        }

        /** The shown view with this text. */
        private fun shownText(activity: Activity, text: String): View {
            fun find(view: View): View? = when {
                !view.isShown -> null
                view is TextView && view.text.toString() == text -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(activity.window.decorView) ?: throw AssertionError("\"$text\" not shown: ${visibleTexts(activity)}")
        }

        /** The shown texts of the list row (a RecyclerView's child) that shows this text. */
        fun rowTexts(activity: Activity, text: String): List<String> {
            var row = shownText(activity, text)
            while (row.parent !is RecyclerView) row = row.parent as View
            return visibleTexts(row)
        }

        /** The place search that [caller] opened: "Use my current location", its place handed back. */
        fun useMyLocation(caller: Activity) {
            val place = openStarted()!!.get()
            awaitUntil("the place search") { "Use my current location" in visibleTexts(place) }
            clickText(place, "Use my current location")
            awaitUntil("the user's place") { place.isFinishing }
            returnResult(caller, place)
        }

        /** The device for "Use my current location": location allowed and on, at this place. */
        fun placeDevice(latitude: Double, longitude: Double) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
                it.latitude = latitude
                it.longitude = longitude
                it.time = System.currentTimeMillis()
            })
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
