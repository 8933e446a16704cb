/*
 * Drives MaintenanceLifecycleObserver.onStart against a locally started BackendServer and records
 * which MaintenanceReceiver callbacks fire. comeToForeground wires a fresh AppConfigUseCase with
 * immediate schedulers, a rooted-device source read from the rootedDevice field, and a
 * token-refresh lambda that counts into refreshes. It then drains the main looper so the local
 * broadcast reaches the receiver. Each test first shapes the backend state, then checks the single
 * announcement, the refresh count and what AppSettings reads back from the persisted config.
 */
package app.maintenance2

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.broadcast.MaintenanceBroadcaster
import app.broadcast.MaintenanceReceiver
import app.dispatchers.SchedulerProvider
import com.google.gson.Gson
import com.velnerix.bbm.app.di.NetworkModule2
import com.velnerix.bbm.app.domain.config.AppSettings
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.domain.usecase.config.AppConfigUseCase
import com.velnerix.bbm.app.mapper.MaintenanceMessageMapper
import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource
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

/**
 * The app-config check on coming to the foreground: MaintenanceLifecycleObserver asks
 * AppConfigUseCase for config.json from the backend replacement and announces the outcome as the
 * local maintenance broadcast that open screens and the splash listen to.
 */
@RunWith(AndroidJUnit4::class)
class ForegroundConfigCheckTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: BackendServer
    /**
     * Collects one entry per delivered callback: the string "restored" or "ready", or the
     * MaintenanceMessage itself, so the three outcomes differ by type and value.
     */
    private val heard = mutableListOf<Any>()
    /**
     * Counts calls of the lambda given to AppConfigUseCase; the tests expect 1 after a normal
     * config and 0 after maintenance or an unreachable backend.
     */
    private var refreshes = 0
    /**
     * Read by the RootedConfigSource lambda each time comeToForeground builds a use case, so a
     * test can set it just before the call.
     */
    private var rootedDevice = false
    private val receiver = MaintenanceReceiver(object : MaintenanceReceiver.MaintenanceListener {
        override fun onAppRestored() { heard.add("restored") }
        override fun onMaintenanceStarted() { heard.add("ready") }
        override fun onMaintenanceScheduled(maintenanceMessage: MaintenanceMessage) { heard.add(maintenanceMessage) }
    })

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and setUp runs before each test, so every test
        // starts with a new server.
        backend = BackendServer().start(0).pointAppHere()
        // Registered before any observer runs so no broadcast is missed; tearDown undoes setUp in
        // reverse order.
        receiver.register(context)
    }

    @After
    fun tearDown() {
        receiver.unregister(context)
        backend.stop()
    }

    /**
     * Builds the whole chain anew on each call, so a second call sees rootedDevice and the backend
     * state as they are then. It returns the only callback heard and fails if none or more than
     * one arrived.
     */
    private fun comeToForeground(): Any {
        // Both schedulers run work on the calling thread, so the use case's Rx chain needs no
        // other thread to finish.
        val immediate = object : SchedulerProvider {
            override fun io() = Schedulers.immediate()
            override fun mainThread() = Schedulers.immediate()
        }
        val network = NetworkModule2()
        val useCase = AppConfigUseCase(
            ConfigRepositoryImpl(network.provideConfigApi(network.provideRetrofitBuilder(OkHttpClient(), Gson()))),
            ConfigPersistentRepositoryImpl(context),
            RootedConfigSource { Single.just(rootedDevice) },
            ExternalUrlRepositoryImpl(context),
            { refreshes++ },
            MaintenanceMessageMapper(),
            immediate
        )
        val observer = MaintenanceLifecycleObserver(useCase, MaintenanceBroadcaster(LocalBroadcastManager.getInstance(context)))
        // A bare LifecycleOwner is enough because onStart is called directly, not through a
        // lifecycle event.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        observer.onStart(owner)
        // LocalBroadcastManager delivers through the main looper; idling it hands the broadcast to
        // the receiver before heard is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The failure message is heard.toString(), so a failure shows every callback that arrived.
        assertEquals(heard.toString(), 1, heard.size)
        return heard.single()
    }

    @Test
    fun normalConfigIsAnnouncedReadyAndRefreshesTheToken() {
        assertEquals("ready", comeToForeground())
        assertEquals(1, refreshes)
        // Read through a new AppSettings over a new ConfigPersistentRepositoryImpl, so the check
        // goes through what was persisted for this context.
        assertFalse(AppSettings(ConfigPersistentRepositoryImpl(context)).isMaintenanceOrForceUpgradeRequired())
    }

    @Test
    fun maintenanceInTheBackendIsAnnouncedWithItsMessage() {
        // Both values live in the backend state, so the announced MaintenanceMessage must carry
        // exactly this title and body.
        backend.state().setMaintenanceMessage("Down for maintenance", "Back in an hour.")
        backend.state().setMaintenance(true)

        val message = comeToForeground() as MaintenanceMessage
        assertTrue(message.isMaintenance)
        assertEquals("Down for maintenance", message.messageTitle)
        assertEquals("Back in an hour.", message.messageBody)
        // No token refresh is counted when maintenance is announced.
        assertEquals(0, refreshes)
        assertTrue(AppSettings(ConfigPersistentRepositoryImpl(context)).isMaintenanceMode())
    }

    @Test
    fun aMinimumVersionAboveTheAppForcesAnUpdate() {
        // Only the minimum version is set here; the title and buttonUrl asserted below are not set
        // by this test.
        backend.state().setMinVersion("99.0")

        val message = comeToForeground() as MaintenanceMessage
        assertTrue(message.isForceUpdate)
        assertEquals("Update required", message.messageTitle)
        assertEquals("https://play.google.com/store", message.buttonUrl)
        assertTrue(AppSettings(ConfigPersistentRepositoryImpl(context)).isMaintenanceOrForceUpgradeRequired())
    }

    @Test
    fun aRootedDeviceIsBlockedOnlyWhenTheConfigAsksForTheCheck() {
        // First pass: a rooted device, but no rooted message in the backend state, and the
        // expected outcome is still "ready".
        rootedDevice = true
        assertEquals("ready", comeToForeground())

        // Cleared because comeToForeground requires exactly one entry in heard.
        heard.clear()
        // With a rooted message in the backend state, the same rooted device is now announced as a
        // MaintenanceMessage with that title.
        backend.state().setRootedMessage("Device not supported", "The app can't run on a rooted device.")
        val message = comeToForeground() as MaintenanceMessage
        assertEquals("Device not supported", message.messageTitle)
    }

    @Test
    fun anUnreachableBackendIsAnnouncedAsRestored() {
        // Stopped before the request, so the config call cannot connect; the outcome expected is
        // "restored" with no refresh, and tearDown calls stop again.
        backend.stop()

        assertEquals("restored", comeToForeground())
        assertEquals(0, refreshes)
    }
}
