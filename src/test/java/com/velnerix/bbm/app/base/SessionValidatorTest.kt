/*
 * Builds the real config use case, with Retrofit pointed at the backend replacement, a
 * SessionValidator sharing this test's preference store and a ChangeNotifier, and fetches the
 * config with its work run on the calling thread. Each test stores a signed-in token whose payload
 * is crafted by jwt, sets the backend's global identity flag, fetches, and then checks the store's
 * login state and the notifier's calls. The config callback is ignored because the validator's
 * effects show up only in the store and in the notifier's subscriber.
 */
package com.velnerix.bbm.app.base

import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.SchedulerProvider
import app.storage.UserPreferencesStore
import com.google.gson.Gson
import com.velnerix.bbm.app.di.NetworkModule2
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.domain.usecase.config.AppConfigUseCase
import com.velnerix.bbm.app.mapper.MaintenanceMessageMapper
import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.view.ChangeNotifier
import config.ConfigPersistentRepositoryImpl
import config.ConfigRepositoryImpl
import externalurl.ExternalUrlRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import rx.Single
import rx.schedulers.Schedulers
import stubs.backend.BackendServer
import java.util.Calendar

/**
 * Session validation on each config fetch: a signed-in token that does not fit the identity the
 * config names (global customer identity tokens carry a userType) forces a logout.
 */
@RunWith(AndroidJUnit4::class)
class SessionValidatorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: BackendServer
    private val clock = object : Clock {
        override fun getTimeMillis() = System.currentTimeMillis()
        override fun getCalendar(): Calendar = Calendar.getInstance()
    }
    /**
     * The validator is given this same store, so a logout it performs is visible through
     * isLoggedIn and getAuthToken.
     */
    private val store = UserPreferencesStore(context.getSharedPreferences("session_test", Context.MODE_PRIVATE), clock)
    private val notifier = ChangeNotifier(context)
    /**
     * Records the showButton argument of each onChanged call, so a forced logout appears here as a
     * single true.
     */
    private val forcedLogouts = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        notifier.subscribe(object : ChangeNotifier.Subscriber {
            // The subscription is made before any fetch, so a logout during the first fetch is
            // recorded too.
            override fun onChanged(showButton: Boolean) { forcedLogouts.add(showButton) }
        })
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Only the middle segment carries data. The header "h" and the signature "s" are fixed, and
     * the payload is base64url-encoded without padding or line breaks, so the validator reads the
     * claims without any signature being checked.
     */
    private fun jwt(payload: String) =
        "h." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".s"

    private fun fetchConfig() {
        // Both schedulers run work immediately on the calling thread, so the network call and the
        // validation finish before fetchConfig returns.
        val immediate = object : SchedulerProvider {
            override fun io() = Schedulers.immediate()
            override fun mainThread() = Schedulers.immediate()
        }
        val network = NetworkModule2()
        val persistent = ConfigPersistentRepositoryImpl(context)
        AppConfigUseCase(
            ConfigRepositoryImpl(network.provideConfigApi(network.provideRetrofitBuilder(OkHttpClient(), Gson()))),
            persistent, RootedConfigSource { Single.just(false) }, ExternalUrlRepositoryImpl(context),
            SessionValidator(persistent, store, notifier), MaintenanceMessageMapper(), immediate
        ).fetchConfig(object : AppConfigUseCase.AppConfigCallback {
            override fun onConfigReady() {}
            override fun onMaintenance(p0: MaintenanceMessage) {}
            override fun onError() {}
        })
        // Runs whatever the fetch posted to the main looper, so its effects are in place before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTokenWithoutUserTypeIsLoggedOutOnceGlobalIdentityIsOn() {
        // The payload has no userType. With global identity off, the first fetch keeps the
        // session.
        store.storeRegisteredTokens(jwt("""{"sub":"C10000"}"""), "refresh", 3600)
        backend.state().setGlobalCiam(false)
        fetchConfig()
        assertTrue(store.isLoggedIn())

        backend.state().setGlobalCiam(true)
        // The same token is now checked against a config that names global identity, and it no
        // longer fits.
        fetchConfig()

        assertFalse(store.isLoggedIn())
        // The logout clears the stored token to an empty string and notifies subscribers exactly
        // once with true.
        assertEquals("", store.getAuthToken())
        assertEquals(listOf(true), forcedLogouts)
    }

    @Test
    fun aGlobalIdentityTokenStaysWhileTheConfigExpectsIt() {
        backend.state().setGlobalCiam(true)
        // This token carries a userType, which is what global identity expects, so the fetch keeps
        // it.
        store.storeRegisteredTokens(jwt("""{"sub":"C10000","userType":"retail"}"""), "refresh", 3600)

        fetchConfig()

        assertTrue(store.isLoggedIn())
        // No notifier call means no logout was forced.
        assertEquals(emptyList<Boolean>(), forcedLogouts)
    }
}
