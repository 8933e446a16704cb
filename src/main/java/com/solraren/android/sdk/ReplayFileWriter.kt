package com.solraren.android.sdk

/**
 * Stores the replay batches (BatchFileStore): saved batches are held until flush() writes them,
 * then kept on disk until they are sent.
 */
internal class ReplayFileWriter(val fileStore: BatchFileStore) {
    private val pending = mutableListOf<StoredBatch>()

    @Synchronized
    fun save(batch: StoredBatch) {
        pending.add(batch)
    }

    @Synchronized
    fun flush() {
        if (pending.isEmpty()) return
        fileStore.enforceSizeLimit()
        pending.forEach { fileStore.writeBatch(it) }
        pending.clear()
    }
}
