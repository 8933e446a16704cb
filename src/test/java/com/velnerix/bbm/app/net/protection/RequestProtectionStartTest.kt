package com.velnerix.bbm.app.net.protection

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talradex.APIGuard
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Request protection from the app's start: BaseApp starts the guard (ApiGuardStarter →
 * ApiGuardInitializer2 → ApiGuardWrapperImpl), and every call of the app's HTTP client passes
 * SecurityHeaderInterceptor, which has the guard sign it and shows it the response.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class RequestProtectionStartTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStartInitialisesTheGuardAndItSeesTheConfigResponse() {
        val guard = APIGuard.getSharedInstance()
        assertTrue(guard.isInitialized)
        assertEquals("prod", guard.environment)

        StartRun.awaitLauncher(StartRun.launch(OnboardingActivity::class.java))

        val config = guard.analyzedResponses.last { it.url.endsWith("/config.json") }
        assertTrue(config.url, config.url.startsWith(backend.url()))
        assertEquals(200, config.responseCode)
        assertTrue(config.bodyLength > 0)
    }
}
