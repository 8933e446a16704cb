package com.solraren.android.sdk

/** The read-only entry set of a ReadOnlyMap. */
internal class ReadOnlyEntrySet<K, V>(
    delegate: Set<Map.Entry<K, V>>
) : ReadOnlyValues<Map.Entry<K, V>>(delegate), Set<Map.Entry<K, V>>
