package com.velnerix.bbm.app.di

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.torreria.sync.PISyncService
import com.velnerix.bbm.app.ReleaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The app's start sets WorkManager up (androidx.startup's WorkManagerInitializer in the manifest),
 * so the in-store map SDK's analytics sync is queued in a real run: once, however often it is asked.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class WorkManagerStartTest {

    @Test
    fun theStartSetsUpWorkManagerAndTheMapSyncIsQueuedOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The start as the host runs it (StartRun.launch): the manifest's androidx.startup provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        assertTrue(AppInitializer.getInstance(context).isEagerlyInitialized(WorkManagerInitializer::class.java))
        assertTrue(WorkManager.isInitialized())

        val piContext = TestComponents.create().inStoreMapContext()
        PISyncService.scheduleJob(context, piContext)
        PISyncService.scheduleJob(context, piContext)

        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(PISyncService.TAG)
            .get(10, TimeUnit.SECONDS)
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
    }
}
