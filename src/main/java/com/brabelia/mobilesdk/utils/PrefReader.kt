/*
 * Returns the runtimeUrl saved for one key by parsing the stored JSON under the shared
 * TimedPrefCache mutex, without checking its age.
 */
package com.brabelia.mobilesdk.utils

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.DbContext
import kotlinx.coroutines.sync.withLock

internal class PrefReader(private val cache: TimedPrefCache, private val key: String) {

    suspend fun read(): String = cache.mutex.withLock {
        val content = if (DbContext.instance == null) {
            val message = "DbContext is not configured. Please configure."
            throw Exception(joinWithSpace("\u2620\ufe0f", message))
        } else DbContext.instance?.module?.pref?.getPref(key = key)
            ?: return@withLock ""
        GsonProvider.gson.fromJson(content, RuntimeUrlInfo::class.java).runtimeUrl
    }
}
