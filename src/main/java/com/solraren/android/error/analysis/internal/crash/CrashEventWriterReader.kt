package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.FileStorageUtil
import java.io.File

/**
 * Keeps the crash reports not sent yet, one file per crash (named by its crash id) under
 * <files>/cs/crash, as the serialised CrashProto.
 */
internal class CrashEventWriterReader(
  filesDirPath: String,
  private val storageUtil: FileStorageUtil = FileStorageUtil(),
) {
  private val logger = Logger("CrashEventWriterReader")
  private val directoryPath = "$filesDirPath${File.separator}cs${File.separator}crash"

  fun write(crashId: Long, bytes: ByteArray) {
    storageUtil.mkdirs(directoryPath)
    if (!storageUtil.writeBytesToFile(path(crashId), bytes, false)) {
      logger.e("Failed to save crash %d", crashId)
    }
  }

  /** The saved crash ids, oldest first. */
  fun listCrashIds(): List<Long> =
    storageUtil.listFolder(directoryPath).orEmpty().mapNotNull { it.toLongOrNull() }.sorted()

  fun read(crashId: Long): ByteArray = storageUtil.readFileContentAsBytes(path(crashId))

  fun delete(crashId: Long) {
    storageUtil.deleteFileOrFolder(path(crashId))
  }

  private fun path(crashId: Long) = "$directoryPath${File.separator}$crashId"
}
