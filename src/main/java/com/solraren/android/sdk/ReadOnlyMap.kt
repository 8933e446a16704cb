/*
 * Delegates every read to the wrapped map, but exposes its entries, keys and values through
 * wrapper views. Equality, hash code and text are those of the wrapped map.
 */
package com.solraren.android.sdk

internal class ReadOnlyMap<K, V, P>(val delegate: Map<K, V>) : Map<K, V> by delegate {

    override val entries: Set<Map.Entry<K, V>>
        get() = ReadOnlyEntrySet(delegate.entries)

    override val keys: Set<K>
        get() = ForwardingSet(delegate.keys)

    override val values: Collection<V>
        get() = ReadOnlyValues(delegate.values)

    override fun equals(other: Any?): Boolean = delegate == other

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}
