/*
 * Starts the release application against the backend replacement and checks three start paths: a
 * first launch stays on the onboarding consent step, a later launch opens the browse shell with
 * its five tabs, and the backend's maintenance flag sends the launcher to the maintenance screen.
 * A fresh backend is started and pointed at by the app before each test, and stopped after it.
 */
package com.velnerix.bbm.app

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import stubs.backend.BackendServer

/**
 * The real ReleaseApp and the launcher, with the backend replacement serving the app config.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class AppStartTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        // Puts scan_and_go back to true, then fetches and activates it, so a test that switched
        // Scan & Go off does not pass that setting on to the next test.
        FirebaseRemoteConfig.getInstance().apply { publish("scan_and_go", true); fetch(0); activate() }
        backend.stop()
    }

    @Test
    fun firstLaunchShowsTheFirstOnboardingStep() {
        val launcher = StartRun.launch(OnboardingActivity::class.java)
        // A null next intent means the launcher stayed on its own screen and handed on to no other
        // activity.
        assertNull(StartRun.awaitLauncher(launcher))

        val screen = StartRun.visibleTexts(launcher.get())
        assertTrue(screen.toString(), screen.contains("Help us improve the app"))
        assertTrue(screen.toString(), screen.contains("Accept all"))
    }

    @Test
    fun laterLaunchLandsOnTheBrowseShellAndItsTabs() {
        // Without Scan & Go the Stores tab is the store finder itself.
        FirebaseRemoteConfig.getInstance().apply { publish("scan_and_go", false); fetch(0); activate() }
        val shell = StartRun.openShell().get()
        // The home tab's page comes from the backend; the bottom bar names the five tabs.
        assertEquals(listOf("Home", "Shop", "Basket", "Stores", "Account"), StartRun.visibleTexts(shell).takeLast(5))

        // Each tab opens its root screen.
        mapOf("Stores" to "a", "Shop" to "Shop by department",
            "Basket" to "Find products", "Account" to "By joining you agree to the club terms and conditions.")
            .forEach { (tab, text) ->
                StartRun.clickText(shell, tab)
                // Waits rather than asserting at once, since a tab's root screen can fill in after
                // the click.
                StartRun.awaitUntil("the $tab tab's screen") { text in StartRun.visibleTexts(shell) }
            }
    }

    @Test
    fun maintenanceInTheBackendShowsTheMaintenanceScreen() {
        backend.state().setMaintenanceMessage("Down for maintenance", "Back in an hour.")
        // The message is set before maintenance is switched on.
        backend.state().setMaintenance(true)

        val next = StartRun.awaitLauncher(StartRun.launch(OnboardingActivity::class.java))
        assertEquals(MaintenanceActivity::class.java.name, next?.component?.className)

        // Built from the launcher's own next intent, so the maintenance screen gets whatever
        // extras the launcher sent; settle lets its pending work finish before the texts are read.
        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, next).setup()
        StartRun.settle()
        val screen = StartRun.visibleTexts(maintenance.get())
        assertTrue(screen.toString(), screen.contains("Down for maintenance"))
        assertTrue(screen.toString(), screen.contains("Back in an hour."))
    }
}
