/*
 * Implements the SAM conversion resolver interface. It keeps the given receiver resolvers and a
 * storage-manager cache with untyped keys and nullable values.
 */
package storage.resolvers

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver as SamResolverSource
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as n_2

class SamResolverStore(
    storageManager: n_2,
    private val samWithReceiverResolvers: Iterable<*>
) : SamResolverSource {
    private val cache =
        storageManager.createCacheWithNullableValues<
                Any,
                Any
                >()
}
