/*
 * Saves a value and the current time as JSON in preferences. FreshnessCheck and PrefReader lock
 * the same mutex, so writes and reads on one instance run one at a time.
 */
package com.brabelia.mobilesdk.utils

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.DbContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TimedPrefCache {

    val mutex = Mutex()
    /**
     * Two days, or 172,800,000 ms, which fits in an Int.
     */
    val ttlMillis = 24 * 60 * 60 * 1000 * 2

    /**
     * Overwrites any entry under key and stamps it with the current time; throws if DbContext is
     * unset.
     */
    suspend fun store(key: String, prefValue: String) {
        mutex.withLock {
            if (DbContext.instance == null) {
                val message = "DbContext is not configured. Please configure."
                throw Exception(joinWithSpace("\u2620\ufe0f", message))
            } else DbContext.instance?.module?.pref
                ?.createOrUpdate(
                    key = key,
                    value = GsonProvider.gson.toJson(
                        RuntimeUrlInfo(
                            timestamp = System.currentTimeMillis(),
                            runtimeUrl = prefValue
                        )
                    )
                )
        }
    }
}
