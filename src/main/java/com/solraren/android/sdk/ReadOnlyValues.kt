package com.solraren.android.sdk

/**
 * A read-only view of a collection: it forwards to the delegate, and its iterator cannot remove.
 *
 * @param delegate collection to forward to.
 */
internal open class ReadOnlyValues<E>(private val delegate: Collection<E>) : Collection<E> {
    override val size: Int
        get() = delegate.size

    override fun contains(element: E): Boolean = delegate.contains(element)

    override fun containsAll(elements: Collection<E>): Boolean = delegate.containsAll(elements)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun iterator(): Iterator<E> = ReadOnlyIterator(delegate.iterator())

    override fun equals(other: Any?): Boolean = delegate == other

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}
