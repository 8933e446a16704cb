/*
 * Keeps paths in insertion order, mapped to arbitrary values, with a lookup by key.
 */
package com.solraren.android.sdk

import java.util.LinkedHashMap

internal class PathRegistry {
    val paths = LinkedHashMap<String, Any>()

    fun contains(path: String): Boolean = paths.containsKey(path)
}
