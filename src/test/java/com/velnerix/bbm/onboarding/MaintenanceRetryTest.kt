package com.velnerix.bbm.onboarding

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The maintenance screen retries on each return to the foreground: while the backend is still in
 * maintenance it stays (with the new message); once maintenance is over it goes back to the
 * launcher.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class MaintenanceRetryTest {

    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun backgroundAndReturn(maintenance: ActivityController<MaintenanceActivity>) {
        maintenance.pause().stop()
        // ProcessLifecycleOwner reports the app stopped after its 700 ms grace period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // restart() also starts the activity.
        maintenance.restart().resume()
    }

    private fun awaitNext(): String? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theMaintenanceScreenLeavesOnceMaintenanceIsOver() {
        backend.state().setMaintenanceMessage("Down for maintenance", "Back in an hour.")
        backend.state().setMaintenance(true)
        val launcher = StartRun.launch(OnboardingActivity::class.java)
        val next = StartRun.awaitLauncher(launcher)
        assertEquals(MaintenanceActivity::class.java.name, next?.component?.className)
        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, next).setup()
        // The launcher finished itself when it opened the maintenance screen.
        launcher.pause().stop().destroy()

        backend.state().setMaintenanceMessage("Still down", "Back in ten minutes.")
        backgroundAndReturn(maintenance)
        assertNull(awaitNext())
        assertTrue(StartRun.visibleTexts(maintenance.get()).contains("Still down"))

        backend.state().setMaintenance(false)
        backgroundAndReturn(maintenance)
        assertEquals(OnboardingActivity::class.java.name, awaitNext())
    }
}
