package com.solraren.android.sdk

import com.solraren.android.common.utils.ScreenViewTracker

/**
 * Helper for tracking the number of gesture events for a set of Kinds.
 */
internal class ViewCountTracker(
    private val screenViewTracker: ScreenViewTracker,
) {
    private val countsById = mutableMapOf<Int, Int>()

    /**
     * Returns false for untracked kinds and for kinds not counted yet.
     */
    fun hasEnoughViews(kindId: Int): Boolean {
        if (kindId !in trackedIds) {
            return false
        }

        // Counts reset lazily on the first query after a screen change. Increments made after the
        // change but before that query are cleared too.
        if (screenViewTracker.isScreenNumberChanged) {
            countsById.clear()
            screenViewTracker.updateLastScreenNumber()
        }

        // True from the 20th increment on the current screen.
        return countsById[kindId]?.let { it >= NB_MAX_VIEWS } ?: false
    }

    fun incrementCount(kindId: Int) {
        if (kindId !in trackedIds) {
            return
        }
        // A kind's first increment stores 1.
        countsById[kindId] = (countsById[kindId] ?: 0) + 1
    }

    companion object {
        // Count from which a kind is considered to have enough views on the current screen
        private const val NB_MAX_VIEWS = 20

        // Ids of the gesture kinds whose events are counted
        private val trackedIds = listOf(25, 26, 21, 20, 19, 13)
    }
}
