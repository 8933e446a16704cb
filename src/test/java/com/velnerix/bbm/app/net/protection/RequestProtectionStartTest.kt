/*
 * Checks the guard's wiring in two ways. The first test relies on ReleaseApp having initialised
 * the shared guard instance at start; it launches the onboarding screen and finds the config
 * request among the responses the guard analysed. The other two tests build a client with only
 * SecurityHeaderInterceptor and a recording ApiGuardProxy. They show which request body the
 * interceptor hands to signHeaders and which response body it hands to submitSignedRequest.
 */
package com.velnerix.bbm.app.net.protection

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
import com.talradex.APIGuard
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.interceptor.SecurityHeaderInterceptor
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    /**
     * Started on a free port before each test and stopped after it.
     */
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStartInitialisesTheGuardAndItSeesTheConfigResponse() {
        // The shared instance is checked before any screen is launched, so its initialisation must
        // happen during application start.
        val guard = APIGuard.getSharedInstance()
        assertTrue(guard.isInitialized)
        assertEquals("prod", guard.environment)

        // Waits for the launched onboarding screen, by which time the test expects the app's
        // config request to have been made.
        StartRun.awaitLauncher(StartRun.launch(OnboardingActivity::class.java))

        // The last matching entry is taken, so an earlier config fetch does not decide the result;
        // if there is no match, last throws NoSuchElementException.
        val config = guard.analyzedResponses.last { it.url.endsWith("/config.json") }
        assertTrue(config.url, config.url.startsWith(backend.url()))
        assertEquals(200, config.responseCode)
        assertTrue(config.bodyLength > 0)
    }

    @Test
    fun aRequestsBodyIsWhatTheGuardSigns() {
        val signed = mutableListOf<String>()
        val guard = object : ApiGuardProxy {
            // Returns the headers unchanged and records the body as text; a GET without a body is
            // recorded as the text null, as the expected list shows.
            override fun signHeaders(url: String, method: String, headers: Map<String, String>, body: ByteArray) =
                headers.also { signed += String(body) }
            override fun submitSignedRequest(url: String, headers: Map<String, String>, body: ByteArray, requestId: Int) {}
            override fun initializeGuard(app: Application, callback: APIGuard.Callback, delay: Int, productionKey: String) {}
        }
        val client = OkHttpClient.Builder().addInterceptor(SecurityHeaderInterceptor(AppConfig2(), guard)).build()
        client.newCall(Request.Builder().url(backend.url() + "/config.json").post("{\"a\":1}".toRequestBody()).build()).execute().close()
        client.newCall(Request.Builder().url(backend.url() + "/config.json").build()).execute().close()

        // The POST body comes first, then the GET's, in call order.
        assertEquals(listOf("{\"a\":1}", "null"), signed)
    }

    @Test
    fun theGuardSeesTheWholeResponseOfASmallPost() {
        val seen = mutableListOf<String>()
        val guard = object : ApiGuardProxy {
            override fun signHeaders(url: String, method: String, headers: Map<String, String>, body: ByteArray) = headers
            override fun submitSignedRequest(url: String, headers: Map<String, String>, body: ByteArray, requestId: Int) { seen += String(body) }
            override fun initializeGuard(app: Application, callback: APIGuard.Callback, delay: Int, productionKey: String) {}
        }
        val client = OkHttpClient.Builder().addInterceptor(SecurityHeaderInterceptor(AppConfig2(), guard)).build()
        // The caller reads the body after the interceptor has already shown it to the guard, so
        // the guard's copy must match what the caller reads.
        val read = client.newCall(Request.Builder().url(backend.url() + "/config.json").post("{}".toRequestBody()).build())
            .execute().use { it.body!!.string() }

        // The posted body is two characters long, so a longer read shows a real response came
        // back.
        assertTrue(read, read.length > 2)
        assertEquals(listOf(read), seen)
    }
}
