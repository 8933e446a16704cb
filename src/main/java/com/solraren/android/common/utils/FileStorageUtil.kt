package com.solraren.android.common.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * File helpers for the SDK's on-disk storage. Failures are reported through return values
 * (false, null, 0), never thrown.
 */
class FileStorageUtil {

    /** Bytes taken by the file, or by every file under the folder. */
    fun getPhysicalSize(path: String): Long {
        val file = File(path)
        if (!file.exists()) return 0L
        return if (file.isDirectory) file.walkTopDown().filter { it.isFile }.sumOf { it.length() } else file.length()
    }

    fun deleteRecursive(file: File): Boolean = !file.exists() || file.deleteRecursively()

    fun deleteFileOrFolder(path: String): Boolean = deleteRecursive(File(path))

    /** Names of the entries of the folder, or null when it can't be listed (missing or not a folder). */
    fun listFolder(path: String): Array<String>? = File(path).list()

    fun mkdirs(path: String): Boolean {
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    fun readFileContentAsBytes(path: String): ByteArray =
        try {
            File(path).readBytes()
        } catch (e: IOException) {
            ByteArray(0)
        }

    /** The file's lines, or none when it can't be read. */
    fun readFileContentByLine(path: String): List<String> =
        try {
            File(path).readLines()
        } catch (e: IOException) {
            emptyList()
        }

    fun writeBytesToFile(path: String, bytes: ByteArray, append: Boolean): Boolean =
        try {
            FileOutputStream(path, append).use { it.write(bytes) }
            true
        } catch (e: IOException) {
            false
        }
}
