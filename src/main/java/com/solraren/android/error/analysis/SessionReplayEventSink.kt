/*
 * Pushes one session replay event straight into storage: the event is added to the replay
 * processor's queue, a batch is built and saved, and storage is flushed. Nothing happens when no
 * session replay instance exists.
 */
package com.solraren.android.error.analysis

import com.solraren.android.sdk.SessionReplay
import com.solraren.android.sdk.SessionReplayEvent
import com.solraren.android.sdk.StoredBatch

internal object SessionReplayEventSink : (SessionReplayEvent) -> Unit {
    override fun invoke(srEvent: SessionReplayEvent) {
        SessionReplay.SessionReplayLauncher.getInstance()?.let { sessionReplay ->
            // Queue the crash event and store the resulting batch right away
            val processor = sessionReplay.sessionReplayProcessor
            processor.eventQueue.addEvents(listOf(srEvent))
            val batch = processor.createBatch()
            val batchStorer = processor.batchStorer
            batchStorer.storage.save(StoredBatch(batch.payload, batch.header))
            batchStorer.storage.flush()
        }
    }
}
