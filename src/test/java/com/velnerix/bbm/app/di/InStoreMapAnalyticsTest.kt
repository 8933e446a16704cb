package com.velnerix.bbm.app.di

import android.content.Context
import android.location.Location
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestWorkerBuilder
import com.torreria.AnalyticsCache
import com.torreria.PIContext
import com.torreria.db.transactions.PersistedAnalyticsDBTransactions
import com.torreria.sync.PISyncService
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The in-store map SDK's analytics upload in the running app: blue-dot positions are buffered,
 * stored as one row and the sync queued on the WorkManager the start set up; the queued work posts
 * the rows to the map service (the backend replacement) and deletes them. A failed post keeps them.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class InStoreMapAnalyticsTest {

    private lateinit var backend: BackendServer
    private lateinit var context: Context
    private lateinit var piContext: PIContext

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        backend = BackendServer().start(0).pointAppHere()
        piContext = TestComponents.create().inStoreMapContext()
        PersistedAnalyticsDBTransactions(context, piContext).deleteAllAnalytics()
        // A sync queued by an earlier test (another backend port) is cancelled: the next one queues anew.
        WorkManager.getInstance(context).cancelUniqueWork(PISyncService.TAG).result.get(10, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun recordBlueDot(x: Float, y: Float) {
        val location = Location("fused").apply { latitude = 59.15; longitude = -2.15 }
        val cache = piContext.getAnalyticsCache(context)
        cache.addAnalytics((AnalyticsCache.BlueDotAnalyticsData.Builder().heading(90f).location(location)
            .mapHeading(45.0).x(x).y(y).datetime(Date()) as AnalyticsCache.BlueDotAnalyticsData.Builder).build())
        cache.insertCurrentBlueDotCache()
    }

    /** Runs the sync work the SDK queued, with the input it was queued with. */
    private fun runQueuedSync(): ListenableWorker.Result {
        val queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork(PISyncService.TAG)
            .get(10, TimeUnit.SECONDS).single { it.state == WorkInfo.State.ENQUEUED }
        // Off the main thread, as WorkManager runs it.
        val background = Executors.newSingleThreadExecutor()
        val input = background.submit(Callable {
            WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!!.input
        }).get(10, TimeUnit.SECONDS)
        return TestWorkerBuilder.from(context, PISyncService::class.java, background).setInputData(input).build()
            .startWork().get(10, TimeUnit.SECONDS)
    }

    @Test
    fun theQueuedSyncPostsTheBlueDotRowsAndDeletesThem() {
        recordBlueDot(120f, 80f)

        assertEquals(ListenableWorker.Result.success(), runQueuedSync())

        val sent = backend.inStoreMap().receivedAnalytics().map { it.asJsonObject }.single { it.has("genericType") }
        assertEquals("blueDot", sent.get("genericType").asString)
        assertTrue(sent.get("custData").asString.contains("\"x\":120.0,\"y\":80.0"))
        assertEquals(0, PersistedAnalyticsDBTransactions(context, piContext).generalAnalyticsPayloads.size)
    }

    @Test
    fun aFailedPostKeepsTheRowsForTheNextRun() {
        recordBlueDot(10f, 20f)
        backend.stop()

        assertEquals(ListenableWorker.Result.failure(), runQueuedSync())
        assertEquals(1, PersistedAnalyticsDBTransactions(context, piContext).generalAnalyticsPayloads.size)
    }
}
