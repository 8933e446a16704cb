package com.velnerix.bbm.app

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.UserPreferencesStore
import bbm.browse.browse.view.BrowseActivity
import com.velnerix.bbm.app.di.AppModule2
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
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
        backend.stop()
    }

    @Test
    fun firstLaunchShowsTheFirstOnboardingStep() {
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            val screen = StartRun.awaitScreen(scenario) { it.contains("Help us improve the app") }

            assertTrue(screen.toString(), screen.contains("Accept all"))
        }
    }

    @Test
    fun laterLaunchLandsOnTheBrowseShell() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE)
        UserPreferencesStore(prefs, StartRun.systemClock()).apply {
            setOnboardingCompleted()
            setConsentGiven(true)
            commitChanges()
        }

        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            val next = StartRun.awaitNextActivity(scenario)
            assertEquals(BrowseActivity::class.java.name, next.component?.className)
        }
    }

    @Test
    fun maintenanceInTheBackendShowsTheMaintenanceScreen() {
        backend.state().setMaintenanceMessage("Down for maintenance", "Back in an hour.")
        backend.state().setMaintenance(true)

        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            val next = StartRun.awaitNextActivity(scenario)
            assertEquals(MaintenanceActivity::class.java.name, next.component?.className)

            ActivityScenario.launch<MaintenanceActivity>(next).use { maintenance ->
                shadowOf(Looper.getMainLooper()).idle()
                val screen = StartRun.visibleTexts(maintenance)
                assertTrue(screen.toString(), screen.contains("Down for maintenance"))
                assertTrue(screen.toString(), screen.contains("Back in an hour."))
            }
        }
    }
}
