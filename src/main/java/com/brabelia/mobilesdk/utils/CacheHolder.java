/*
 * Holds a size and an empty insertion-ordered string map; the map itself does not enforce the
 * size.
 */
package com.brabelia.mobilesdk.utils;

import java.util.LinkedHashMap;

public final class CacheHolder {

    public final int size;
    public final LinkedHashMap<String, String> entries;

    public CacheHolder(int size) {
        this.size = size;
        this.entries = new LinkedHashMap<>();
    }
}
