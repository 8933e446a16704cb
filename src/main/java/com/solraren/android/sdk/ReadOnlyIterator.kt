/*
 * Exposes only hasNext and next of a delegate iterator, hiding its type.
 */
package com.solraren.android.sdk

internal class ReadOnlyIterator<out E>(private val delegate: Iterator<E>) : Iterator<E> {
    override fun hasNext() = delegate.hasNext()

    override fun next() = delegate.next()
}
