/*
 * Returns the runtime URL for one server. While the tracker reports the entry as fresh, it returns
 * what PrefReader reads. Otherwise it fetches a new token under the store's mutex, caches it and
 * records its runtime URL.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.sync.domain.infos.AuthTokenInfo
import com.brabelia.mobilesdk.utils.FreshnessCheck
import com.brabelia.mobilesdk.utils.PrefReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class RefreshAuthTokenCoroutine(
    private val repository: SyncStore,
    private val serverId: String
) {
    suspend fun refresh(): String {
        repository.mutex.withLock {
            val storeTracker = repository.tracker

            val isFresh = withContext(Dispatchers.IO) { FreshnessCheck(storeTracker, serverId).isFresh() }

            if (isFresh) {
                return withContext(Dispatchers.IO) { PrefReader(storeTracker, serverId).read() }
            }

            val token = withContext(Dispatchers.IO) { FetchAuthTokenCoroutine(repository, serverId).fetch() }

            repository.entries[serverId] = AuthTokenInfo(token)
            storeTracker.store(serverId, token.dfRuntimeUrl)

            // This path returns the runtime URL, not an authorization header like the cached path.
            return token.dfRuntimeUrl
        }
    }
}
