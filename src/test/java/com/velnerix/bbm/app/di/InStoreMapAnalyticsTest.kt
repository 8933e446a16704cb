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
import com.google.gson.JsonParser
import com.torreria.PIContext
import com.torreria.location.BlueDotLocation
import com.torreria.maps.PILocation
import com.torreria.db.transactions.PersistedAnalyticsDBTransactions
import com.torreria.sync.PISyncService
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The in-store map SDK's analytics upload in the running app: the blue dot's fixes are buffered (a
 * fix counts after more than 1 m or 500 ms), stored as one row and the sync queued on the
 * WorkManager the start set up; the queued work posts the rows to the map service (the backend
 * replacement) and deletes them. A failed post keeps them and asks for a retry.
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

    /**
     * The blue dot moves through the given map points, 10 m apart (then stays at the last one), and
     * the buffer is written out, as the SDK does when its sync runs or stops.
     */
    private fun walk(vararg points: Pair<Float, Float>) {
        val blueDot = BlueDotLocation(PILocation())
        points.forEachIndexed { i, (x, y) ->
            val fix = Location("fused").apply { latitude = 59.15 + i * 0.00009; longitude = -2.15 }
            blueDot.onLocationUpdated(piContext, context, PILocation(fix, 1).apply { zone = "z1"; this.x = x; this.y = y }, null, 90f)
        }
        blueDot.onLocationUpdated(piContext, context, PILocation(Location("fused").apply {
            latitude = 59.15 + (points.size - 1) * 0.00009; longitude = -2.15 }, 1).apply { zone = "z1" }, null, 90f)
        piContext.getAnalyticsCache(context).insertCurrentBlueDotCache()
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
        // The first fix only starts the trail; the same spot again at once is not recorded.
        walk(0f to 0f, 120f to 80f)

        assertEquals(ListenableWorker.Result.success(), runQueuedSync())

        val sent = backend.inStoreMap().receivedAnalytics().map { it.asJsonObject }.single { it.has("genericType") }
        assertEquals("blueDot", sent.get("genericType").asString)
        val dots = JsonParser.parseString(sent.get("custData").asString).asJsonArray
        assertEquals(1, dots.size())
        assertEquals(120f, dots[0].asJsonObject.get("x").asFloat)
        assertEquals(0, PersistedAnalyticsDBTransactions(context, piContext).generalAnalyticsPayloads.size)
    }

    @Test
    fun aStoredRowReadsBackWithItsType() {
        walk(0f to 0f, 10f to 20f)

        assertEquals(listOf("blueDot"), PersistedAnalyticsDBTransactions(context, piContext).localGeneralAnalyticsData.map { it.type })
    }

    @Test
    fun aFailedPostKeepsTheRowsForTheNextRun() {
        walk(0f to 0f, 10f to 20f)
        backend.stop()

        assertEquals(ListenableWorker.Result.retry(), runQueuedSync())
        assertEquals(1, PersistedAnalyticsDBTransactions(context, piContext).generalAnalyticsPayloads.size)
    }
}
