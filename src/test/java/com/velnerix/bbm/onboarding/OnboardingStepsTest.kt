/*
 * Drives the onboarding launcher through its steps in Robolectric against the backend stub and
 * checks which screen follows each tap. firstStep launches OnboardingActivity and confirms it
 * stays on the consent step. awaitText and click move it on, settling StartRun after each action,
 * nextActivity reads what the launcher started, and store reads the flags the app saved.
 */
package com.velnerix.bbm.onboarding

import android.Manifest
import android.app.Application
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.UserPreferencesStore
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.di.AppModule2
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The onboarding steps from the launcher in the real ReleaseApp, with the backend replacement:
 * the consent step leads to the notification permission step (skipped when notifications are
 * already allowed), then to the browse shell; the greeting leads to the club card introduction,
 * which leads to the browse shell. Both complete the onboarding.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class OnboardingStepsTest {

    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startBackend() {
        // Each test gets a fresh backend, and stopBackend stops it so no test sees another's
        // server.
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun firstStep(): ActivityController<OnboardingActivity> {
        val launcher = StartRun.launch(OnboardingActivity::class.java)
        // Null means the launcher started no other activity, so it is still showing its own first
        // step.
        assertNull(StartRun.awaitLauncher(launcher))
        assertTrue(StartRun.visibleTexts(launcher.get()).contains("Accept all"))
        return launcher
    }

    /**
     * Polls for up to 10 seconds and settles the app each round, since a step can appear after
     * background work. On timeout the error lists the texts that were on screen.
     */
    private fun awaitText(launcher: ActivityController<OnboardingActivity>, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (text in StartRun.visibleTexts(launcher.get())) return
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not shown; screen: ${StartRun.visibleTexts(launcher.get())}")
    }

    private fun click(launcher: ActivityController<OnboardingActivity>, id: Int) {
        // The !! fails at once if the current screen has no view with this id.
        launcher.get().findViewById<View>(id)!!.performClick()
        StartRun.settle()
    }

    /**
     * Robolectric removes the intent it returns, so each started activity is reported once, and a
     * later call sees the next one or null.
     */
    private fun nextActivity(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Builds a new store over the same SharedPreferences file the app writes, so it reads the
     * saved onboarding flags.
     */
    private fun store() = UserPreferencesStore(
        app.getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE), StartRun.systemClock())

    @Test
    fun consentThenTheNotificationStepLeadToTheBrowseShell() {
        val launcher = firstStep()

        click(launcher, R.id.carouselPrimaryButton)
        // Both flags are saved by the time the tap has settled, before the next step appears.
        assertTrue(store().isOnBoardingFlowShown())
        assertTrue(store().isUserAgreedToShareAnalytics())
        awaitText(launcher, "Turn on notifications")
        // The notification step is shown inside the launcher, and no activity has been started
        // yet.
        assertNull(nextActivity())

        click(launcher, R.id.secondaryButton)

        assertEquals("bbm.browse.browse.view.BrowseActivity", nextActivity())
    }

    @Test
    fun theNotificationStepIsSkippedWhenNotificationsAreAllowed() {
        // The permission is granted before launch, so the launcher finds notifications already
        // allowed when consent is given.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = firstStep()

        click(launcher, R.id.carouselPrimaryButton)
        StartRun.settle()

        assertEquals("bbm.browse.browse.view.BrowseActivity", nextActivity())
    }

    @Test
    fun theGreetingLeadsThroughTheClubCardIntroductionToTheBrowseShell() {
        val launcher = firstStep()
        // The splash opens the greeting when the theme names a greeting video and icon.
        Navigation.findNavController(launcher.get(), R.id.nav_host_fragment).navigate(
            R.id.greetingFragment, bundleOf("videoId" to -1, "iconId" to R.drawable.ic_notification))
        awaitText(launcher, "Get started")

        // The greeting's button opens the club card introduction, and that screen's button opens
        // the browse shell.
        click(launcher, R.id.videoActionButton)
        awaitText(launcher, "Start shopping")
        click(launcher, R.id.actionButton)

        assertEquals("bbm.browse.browse.view.BrowseActivity", nextActivity())
        assertTrue(store().isOnBoardingFlowShown())
    }
}
