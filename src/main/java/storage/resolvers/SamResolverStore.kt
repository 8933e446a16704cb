package storage.resolvers

import kotlin.reflect.jvm.internal.impl.storage.n_2

class SamResolverStore(
    storageManager: n_2,
    private val samWithReceiverResolvers: Iterable<*>
) : SamResolverSource {
    /**
     * The storage manager is used only here, to build the cache.
     */
    private val cache =
        storageManager.h<
                Any,
                Any
                >()
}
