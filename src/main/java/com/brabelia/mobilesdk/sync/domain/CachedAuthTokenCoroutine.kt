/*
 * Returns an authorization header for one server, reusing the token cached in the shared store
 * until its expiry passes. Otherwise it fetches, caches and tracks a new one. The store's mutex
 * spans the whole sequence, so concurrent callers of this path and the refresh path that share the
 * store run one at a time.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.sync.domain.infos.AuthTokenInfo
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class CachedAuthTokenCoroutine(
    private val repository: SyncStore,
    private val serverId: String
) {
    suspend fun fetch(): String {
        repository.mutex.withLock {
            val cachedEntry = repository.entries[serverId]

            // Reuse the cached token while it has not expired yet
            if (cachedEntry != null && cachedEntry.accessToken.isNotEmpty()) {
                val expireDate = cachedEntry.getExpireDate()
                if (expireDate != null && Date().time < expireDate.time) {
                    return cachedEntry.getAuthorizationHeader()
                }
            }

            // A fetch failure propagates and leaves the previous entry unchanged.
            val token = withContext(Dispatchers.IO) { FetchAuthTokenCoroutine(repository, serverId).fetch() }

            repository.entries[serverId] = AuthTokenInfo(token)
            repository.tracker.store(serverId, token.dfRuntimeUrl)

            return repository.entries[serverId]!!.getAuthorizationHeader()
        }
    }
}
