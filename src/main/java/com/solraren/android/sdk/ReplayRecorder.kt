package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesStore
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Sends the stored replay batches, oldest first, to the configuration's session replay endpoint:
 * the payload (SessionPayloadProto) as the body, the batch header in the Batch-Header request
 * header. A batch is deleted once the endpoint took it (2xx); one that is not taken stays, with
 * the later ones, for the next send.
 */
internal class ReplayRecorder(
    private val deviceInfo: DeviceInfo,
    private val configuration: CsConfiguration,
    private val preferencesStore: PreferencesStore,
    private val cache: ReplayFileWriter,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
    private val uploader: Uploader = Uploader(),
) {
    private val logger = Logger("ReplayRecorder")

    fun sendStoredBatches() {
        executor.execute { sendNow() }
    }

    private fun sendNow() {
        val endpoint = configuration.projectConfiguration?.sessionReplay?.endpoint
        if (endpoint.isNullOrEmpty()) return
        val store = cache.fileStore
        for (id in store.listBatchIds()) {
            val batch = store.readBatch(id)
            if (batch.payload.isEmpty() || post(endpoint, batch)) {
                store.deleteBatch(id)
            } else {
                logger.w("Replay batch %d not sent, kept for a later send", id)
                return
            }
        }
    }

    private fun post(endpoint: String, batch: StoredBatch): Boolean =
        uploader.upload(endpoint, batch.payload, Uploader.PROTOBUF, mapOf("Batch-Header" to batch.header))
}
