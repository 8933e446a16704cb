package com.velnerix.bbm.app.net.helper

import java.util.AbstractMap

/**
 * A query map for Retrofit's @QueryMap whose values may be lists: Retrofit reads the map through
 * its entries, and each list value is handed out as one entry per element, so the key is repeated
 * in the query (filter[facets][x]=a&filter[facets][x]=b) instead of sent as "[a, b]".
 */
class ProxyRetrofitQueryMap(map: MutableMap<String, Any>) : HashMap<String, Any>(map) {

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() {
            val expanded = LinkedHashSet<MutableMap.MutableEntry<String, Any>>()
            for (entry in super.entries) {
                val value = entry.value
                if (value is Iterable<*>) {
                    for (element in value) {
                        if (element != null) {
                            expanded.add(AbstractMap.SimpleEntry<String, Any>(entry.key, element))
                        }
                    }
                } else {
                    expanded.add(AbstractMap.SimpleEntry<String, Any>(entry.key, value))
                }
            }
            return expanded
        }

    companion object {
        @JvmStatic
        fun empty() = ProxyRetrofitQueryMap(hashMapOf())
    }
}
