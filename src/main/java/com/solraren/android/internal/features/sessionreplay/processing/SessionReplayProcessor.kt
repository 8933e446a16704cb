package com.solraren.android.internal.features.sessionreplay.processing

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.sdk.AppContext
import com.solraren.android.sdk.DecorViewDrawListener
import com.solraren.android.sdk.DeviceInfo
import com.solraren.android.sdk.LiveActivityProvider
import com.solraren.android.sdk.MainThreadDelayer
import com.solraren.android.sdk.MaskingRules
import com.solraren.android.sdk.PendingQueue
import com.solraren.android.sdk.ReplayBuffer
import com.solraren.android.sdk.ReplayCollector
import com.solraren.android.sdk.ReplayConfigStore
import com.solraren.android.sdk.ReplayDataCollector
import com.solraren.android.sdk.ReplayDebugCounter
import com.solraren.android.sdk.ReplayFileWriter
import com.solraren.android.sdk.ReplayPreferences
import com.solraren.android.sdk.ReplayRecorder
import com.solraren.android.sdk.ReplayScheduler
import com.solraren.android.sdk.ReplayWindowWatcher
import com.solraren.android.sdk.SrEventBuffer
import com.solraren.android.sdk.StartStopEventProvider
import com.solraren.android.sdk.StoredBatch
import com.solraren.android.sdk.ViewLightConverter

/**
 * The session replay's pipeline. While a session is recorded, each drawn frame of the resumed
 * activity (at most one per capture delay) is turned into a view tree, every collector hands over
 * its events for that frame (view changes, gestures, API errors, ...), and the events go to the
 * event queue. A full queue, the app going to the background, or a crash make a batch, which is
 * stored and then sent to the session replay endpoint; batches stored by an earlier run are sent
 * when the replay starts.
 */
internal class SessionReplayProcessor(
    private val application: Application,
    private val maskingRules: MaskingRules,
    private val deviceInfo: DeviceInfo,
    val decorViewDrawListener: DecorViewDrawListener,
    private val liveActivityProvider: LiveActivityProvider,
    val lifecycleOwner: LifecycleOwner,
    private val sessionStats: ReplayDataCollector,
    cache: ReplayFileWriter,
    val collectors: List<ReplayCollector>,
    private val startStopEventProvider: StartStopEventProvider,
    private val replayDebugCounter: ReplayDebugCounter,
    private val replayPreferences: ReplayPreferences,
    val replayWindowWatcher: ReplayWindowWatcher,
    private val captureDelayer: MainThreadDelayer,
    private val viewLightConverter: ViewLightConverter,
    private val appContext: AppContext,
    val replayConfigStore: ReplayConfigStore,
    private val scheduler: ReplayScheduler,
    private val replayBuffer: ReplayBuffer,
    val eventQueue: SrEventBuffer,
    private val recorder: ReplayRecorder,
    private val logger: Logger,
    val pendingQueue: PendingQueue,
) {
    /** Where batches are stored before they are sent. */
    val batchStorer = BatchStorer(cache)

    /**
     * The app going to the background takes a last frame (what the collectors still hold), ends
     * the batch and sends what is stored.
     */
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            captureFrame()
            storeBatch()
            recorder.sendStoredBatches()
        }
    }

    private val capture = Runnable { captureFrame() }

    fun start(startNow: Boolean) {
        // Batches an earlier run stored (e.g. before a crash) go first.
        recorder.sendStoredBatches()
        if (!replayBuffer.isRecording(replayPreferences.isForceStart())) {
            logger.i("Session replay is not recorded for this session.")
            return
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        decorViewDrawListener.onDraw = { captureDelayer.schedule(capture) }
        replayWindowWatcher.startWatching(liveActivityProvider.activity)
        startStopEventProvider.addStartEvent(replayPreferences.isFreshStart())
        if (startNow) {
            captureDelayer.schedule(capture)
        }
    }

    /** One frame: the resumed (else the last watched) window's view tree and the collectors' events for it. */
    private fun captureFrame() {
        val window = liveActivityProvider.activity?.window ?: decorViewDrawListener.windowReference.get() ?: return
        val viewLight = viewLightConverter.convert(window.decorView)
        val timestamp = System.currentTimeMillis()
        for (collector in collectors) {
            eventQueue.addEvents(collector.drainEvents(viewLight, timestamp))
        }
        if (eventQueue.size >= eventQueue.capacity) {
            storeBatch()
            recorder.sendStoredBatches()
        }
    }

    /** The events queued so far as a batch, with its header; the queue starts empty again. */
    fun createBatch(): ReplayBatch =
        ReplayBatch(eventQueue.drain().serialize(), sessionStats.batchHeader().toString())

    private fun storeBatch() {
        if (eventQueue.size == 0) return
        val batch = createBatch()
        batchStorer.storage.save(StoredBatch(batch.payload, batch.header))
        batchStorer.storage.flush()
    }

    /** A batch: the serialised events (SessionPayloadProto) and its JSON header. */
    class ReplayBatch(val payload: ByteArray, val header: String)

    class BatchStorer(val storage: ReplayFileWriter)
}
