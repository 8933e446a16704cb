/*
 * Wraps file and asset access for the SDK. Every instance method holds the instance lock, so
 * creations, reads and deletes made through one FileService never interleave, while the companion
 * readFileText takes no lock. JSON reads load the whole file as text and hand it to the shared
 * Gson instance.
 */
package com.brabelia.mobilesdk.core

import android.app.Application
import android.net.Uri
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.exts.pathOrEmpty
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Type

class FileService(val application: Application) {

    fun createFile(uri: Uri, filename: String): File  = synchronized(this) {
        val fileUri = uri.buildUpon().appendPath(filename).build()
        val file = File(fileUri.pathOrEmpty())
        // createNewFile returns false when the file already exists; the File is returned either
        // way.
        file.createNewFile()
        file
    }

    fun <T : Any?> readJson(clazz: Class<T>, uri: Uri): T = synchronized(this) {
        val json = readFileText(uri.path)
        GsonProvider.gson.fromJson(json, clazz) }

    fun <T : Any?> readJsonType(clazz: Type, uri: Uri): T = synchronized(this) {
        val json = readFileText(uri.path)
        GsonProvider.gson.fromJson(json, clazz) }

    fun readVariableAsset(): String = synchronized(this) {
        var text = ""
        application.assets.open("__mobilesdk_variable.json").bufferedReader().use {
            text = it.readText()
        }
        text
    }
    fun deleteFile(uri: Uri) {
        synchronized(this) {
            // deleteRecursively also removes a directory's contents.
            File(uri.pathOrEmpty()).deleteRecursively()
        }
    }

    fun readText(uri: Uri): String = synchronized(this) {
        FileInputStream(File(uri.pathOrEmpty())).bufferedReader().use {
            return@synchronized it.readText()
        }
    }

    companion object {
        fun readFileText(path: String?) : String {
            // A null path gives an empty string instead of an exception.
            if (path == null) return ""
            FileInputStream(File(path)).bufferedReader().use {
                return it.readText()
            }
        }
    }
}
