package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.FileStorageUtil
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Utility class to write and read batch files.
 *
 * File name of each batch is a unique ID made of the current milliseconds from epoch shifted left by 19 bits,
 * plus a 19 bits sequential number taken from a thread safe counter.
 */
internal class BatchFileStore(
    appFilesLocation: String,
    private val storageUtil: FileStorageUtil,
    private val maxSizeBytes: Long,
) {
    /**
     * Uses the default FileStorageUtil and a 20 MiB limit.
     */
    constructor(appFilesLocation: String) : this(
        appFilesLocation,
        FileStorageUtil(),
        DEFAULT_MAX_SIZE_BYTES,
    )

    private val logger = Logger("BatchWriterReader")
    private val directoryPath: String =
        "$appFilesLocation${File.separator}cs${File.separator}replay"
    private val writeSequence = AtomicInteger()

    /**
     * Over the limit, the whole replay directory is deleted, not just the oldest batches. A size
     * equal to maxSizeBytes is kept.
     */
    fun enforceSizeLimit() {
        val size: Long = storageUtil.getPhysicalSize(directoryPath)
        logger.d("current size of path $directoryPath is $size bytes")

        if (maxSizeBytes < size) {
            logger.d("space used on path $directoryPath has reached $size bytes. it will be deleted")

            // storage reached its max capacity, delete the stored batches
            storageUtil.deleteRecursive(File(directoryPath))
        }
    }

    fun readBatch(id: Long): StoredBatch =
        run {
            logger.d("Retrieving file content for id $id")
            val filePath = "$directoryPath${File.separator}$id"

            return StoredBatch.fromBytes(storageUtil.readFileContentAsBytes(filePath))
        }

    fun deleteBatch(id: Long) {
        val filePath = "$directoryPath${File.separator}$id"
        logger.d("deleting file on path: $filePath")
        if (!storageUtil.deleteFileOrFolder(filePath)) {
            logger.e("failed to delete file for, file $id in path $filePath")
        }
    }

    /**
     * Returns an empty list when the folder cannot be listed. Names that do not parse as Long are
     * logged and skipped. Sorting ascending gives write order, because the timestamp sits in the
     * high bits.
     */
    fun listBatchIds(): ArrayList<Long> {
        val unifFileIndexList = ArrayList<Long>()
        val listSessionsFileName = storageUtil.listFolder(directoryPath)
        if (listSessionsFileName == null) {
            logger.w("error while listing folder, returning an empty array.")
            return unifFileIndexList
        }
        for (fileName in listSessionsFileName) {
            try {
                unifFileIndexList.add(fileName.toLong())
            } catch (exception: NumberFormatException) {
                logger.e(exception, "Failed to parse the file name $fileName to Long")
            }
        }
        unifFileIndexList.sort()
        return unifFileIndexList
    }

    fun writeBatch(storedBatch: StoredBatch) {
        // Shift the millis left to free the low 19 bits
        val now = System.currentTimeMillis() shl BITS_COUNT
        // Per-millis sequential number on the low 19 bits (2**19 = 524288)
        val next = (writeSequence.incrementAndGet() % (1 shl BITS_COUNT))
        // Example: at millis 1000, now = 1000 shl 19 = 524288000, and the third write adds 3,
        // giving 524288003. The counter is never reset, so names stay unique as long as fewer than
        // 524288 writes land in one millisecond.
        val filePath = "$directoryPath${File.separator}${now + next}"

        logger.d("Storing file to path: $filePath")
        // Created on every write, because enforceSizeLimit may have deleted the directory.
        storageUtil.mkdirs(directoryPath)
        storageUtil.writeBytesToFile(filePath, storedBatch.b(), true)
    }

    companion object {
        private const val BITS_COUNT = 19
        /**
         * 5 * 1024 * 1024 * 4 = 20971520 bytes.
         */
        private const val DEFAULT_MAX_SIZE_BYTES: Long = 5L * 1024 * 1024 * 4
    }
}
