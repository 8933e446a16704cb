package com.solraren.android.sdk

import android.util.LruCache
import com.solraren.android.common.features.preferences.PreferencesStore

/** The replay's settings in force and its cache of captured views (emptied when it stops). */
internal class ReplayConfigStore(
    private val preferencesStore: PreferencesStore,
    val maskingRules: MaskingRules,
) {
    val viewCache = ViewCache()

    class ViewCache {
        val lruCache = LruCache<Long, Any>(MAX_CACHED_VIEWS)
    }

    companion object {
        private const val MAX_CACHED_VIEWS = 512
    }
}
