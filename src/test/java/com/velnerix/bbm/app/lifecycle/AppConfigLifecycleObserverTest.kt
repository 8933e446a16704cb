/*
 * Drives AppConfigLifecycleObserver end to end against a local BackendServer and records which
 * maintenance or ready signals reach a registered MaintenanceReceiver. Each test starts the
 * backend and registers the receiver first. Then comeToForeground builds the real config chain on
 * immediate schedulers, calls onAppForegrounded once and drains the main looper before it reads
 * the recorded signals. tearDown undoes both steps in reverse order.
 */
package com.velnerix.bbm.app.lifecycle

import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.SchedulerProvider
import com.google.gson.Gson
import com.velnerix.bbm.app.broadcast.MaintenanceBroadcaster
import com.velnerix.bbm.app.broadcast.MaintenanceReceiver
import com.velnerix.bbm.app.di.NetworkModule2
import com.velnerix.bbm.app.domain.config.AppConfigManager
import com.velnerix.bbm.app.domain.config.AppSettings
import com.velnerix.bbm.app.domain.usecase.config.AppConfigUseCase
import com.velnerix.bbm.app.mapper.MaintenanceMessageMapper
import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource
import config.ConfigPersistentRepositoryImpl
import config.ConfigRepositoryImpl
import externalurl.ExternalUrlRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import rx.Single
import rx.schedulers.Schedulers
import stubs.backend.BackendServer

/**
 * The older foreground check: AppConfigLifecycleObserver asks AppConfigManager for the config and
 * relays maintenance / ready to the older screens' MaintenanceReceiver.
 */
@RunWith(AndroidJUnit4::class)
class AppConfigLifecycleObserverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: BackendServer
    /**
     * Shared by the listener and comeToForeground; each callback appends its word, so the list
     * keeps the order in which the broadcasts arrived.
     */
    private val heard = mutableListOf<String>()
    private val receiver = MaintenanceReceiver(object : MaintenanceReceiver.Listener {
        override fun onMaintenance() { heard.add("maintenance") }
        override fun onReady() { heard.add("ready") }
    })

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and the backend is up before any client in
        // comeToForeground is built.
        backend = BackendServer().start(0).pointAppHere()
        receiver.register(context)
    }

    @After
    fun tearDown() {
        receiver.unregister(context)
        backend.stop()
    }

    private fun comeToForeground(): List<String> {
        // Both schedulers are immediate, so the use case's fetch and the handling of its result
        // run on the calling thread, inside onAppForegrounded.
        val immediate = object : SchedulerProvider {
            override fun io() = Schedulers.immediate()
            override fun mainThread() = Schedulers.immediate()
        }
        val network = NetworkModule2()
        // The same persistent repository feeds both the use case and AppSettings, so a stored
        // maintenance flag is what both of them read.
        val persistent = ConfigPersistentRepositoryImpl(context)
        val useCase = AppConfigUseCase(
            ConfigRepositoryImpl(network.provideConfigApi(network.provideRetrofitBuilder(OkHttpClient(), Gson()))),
            persistent, RootedConfigSource { Single.just(false) }, ExternalUrlRepositoryImpl(context),
            {}, MaintenanceMessageMapper(), immediate
        )
        AppConfigLifecycleObserver(AppConfigManager(useCase), AppSettings(persistent),
            MaintenanceBroadcaster(LocalBroadcastManager.getInstance(context))).onAppForegrounded()
        // The broadcasts go through LocalBroadcastManager, which delivers on the main looper;
        // without idling it, heard would still be empty here.
        shadowOf(Looper.getMainLooper()).idle()
        return heard.toList()
    }

    @Test
    fun maintenanceInTheBackendReachesTheOlderScreens() {
        backend.state().setMaintenance(true)

        assertEquals(listOf("maintenance"), comeToForeground())
    }

    @Test
    fun aStoredBlockIsAnnouncedAgainBeforeTheNewConfigClearsIt() {
        // A block is stored before foregrounding, so the stored state is announced first; the
        // backend's config, left without maintenance here, then gives ready.
        ConfigPersistentRepositoryImpl(context).setMaintenanceState(maintenance = true, forceUpgrade = false)

        assertEquals(listOf("maintenance", "ready"), comeToForeground())
    }
}
