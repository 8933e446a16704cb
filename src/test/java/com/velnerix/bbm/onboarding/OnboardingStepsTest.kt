package com.velnerix.bbm.onboarding

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import app.storage.UserPreferencesStore
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.BaseApp
import com.velnerix.bbm.app.di.AppModule2
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import dagger.android.AndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.util.Calendar

/**
 * The onboarding steps from the launcher, on the app's DI root with the backend replacement: the
 * consent step leads to the browse shell; the greeting leads to the club card introduction, which
 * leads to the browse shell. Both complete the onboarding.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = OnboardingStepsTest.ShellApp::class)
class OnboardingStepsTest {

    /**
     * ReleaseApp's start (DaggerAppComponent injection, theme, the foreground config check)
     * without the SDK set-up that can't run under Robolectric yet (AppsFlyer's optional libraries);
     * swap for ReleaseApp once that starts here.
     */
    class ShellApp : InjectingApplication() {
        override fun onCreate() {
            // Robolectric does not create the manifest's providers; androidx.startup starts
            // ProcessLifecycleOwner from its InitializationProvider, as on a device.
            org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
            @Suppress("UNCHECKED_CAST")
            (provideInjector() as AndroidInjector<BaseApp>).inject(this)
            setTheme(themeProvider.getThemeResId())
            ProcessLifecycleOwner.get().lifecycle.addObserver(appConfigLifecycleObserver)
        }
    }

    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun texts(activity: OnboardingActivity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    private fun awaitScreen(scenario: ActivityScenario<OnboardingActivity>, text: String) {
        val end = System.currentTimeMillis() + 10_000
        var seen = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { seen = texts(it) }
            if (text in seen) return
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not shown; screen: $seen")
    }

    private fun click(scenario: ActivityScenario<OnboardingActivity>, id: Int) {
        scenario.onActivity { it.findViewById<View>(id)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextActivity(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun store(): UserPreferencesStore {
        val clock = object : Clock {
            override fun getTimeMillis() = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        }
        return UserPreferencesStore(app.getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE), clock)
    }

    private fun onboardingShown() = store().isOnBoardingFlowShown()

    /**
     * One test: ProcessLifecycleOwner is process-wide, so the foreground config check runs once
     * per test JVM; the second launch reads the status the first one received.
     */
    @Test
    fun theStepsLeadToTheBrowseShell() {
        // The greeting (opened by the splash when the theme names a greeting video), then the club
        // card introduction.
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            awaitScreen(scenario, "Accept all")
            scenario.onActivity {
                Navigation.findNavController(it, R.id.nav_host_fragment).navigate(
                    R.id.greetingFragment, bundleOf("videoId" to -1, "iconId" to R.drawable.ic_notification))
            }
            awaitScreen(scenario, "Get started")

            click(scenario, R.id.videoActionButton)
            awaitScreen(scenario, "Start shopping")
            click(scenario, R.id.actionButton)

            assertEquals("bbm.browse.browse.view.BrowseActivity", nextActivity())
            assertTrue(onboardingShown())
        }

        // A first launch again: the consent step, accepted.
        app.getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE).edit().clear().commit()
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            awaitScreen(scenario, "Accept all")

            click(scenario, R.id.carouselPrimaryButton)

            assertEquals("bbm.browse.browse.view.BrowseActivity", nextActivity())
            assertTrue(onboardingShown())
            assertTrue(store().isUserAgreedToShareAnalytics())
        }
    }
}
