/*
 * Reports whether the entry stored for one key is younger than the cache's time-to-live. It holds
 * the cache's shared mutex, so it never interleaves with a store or a read.
 */
package com.brabelia.mobilesdk.utils

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.DbContext
import kotlinx.coroutines.sync.withLock

internal class FreshnessCheck(private val cache: TimedPrefCache, private val key: String) {

    suspend fun isFresh(): Boolean = cache.mutex.withLock {
        val nowTimestamp = System.currentTimeMillis()
        val content = if (DbContext.instance == null) {
            val message = "DbContext is not configured. Please configure."
            throw Exception(joinWithSpace("\u2620\ufe0f", message))
        } else DbContext.instance?.module?.pref?.getPref(key = key)
            ?: return@withLock false
        // An entry stored one day ago gives 86,400,000 < 172,800,000, so it is fresh.
        GsonProvider.gson.fromJson(content, RuntimeUrlInfo::class.java).timestamp.let {
            nowTimestamp - it < cache.ttlMillis
        }
    }
}
