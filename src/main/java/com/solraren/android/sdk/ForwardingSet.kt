package com.solraren.android.sdk

/**
 * Like [ReadOnlyValues], but for sets.
 *
 * @param delegate set to forward to.
 * @param E element type.
 */
internal class ForwardingSet<E> internal constructor(
    delegate: Set<E>
) : ReadOnlyValues<E>(delegate), Set<E>
