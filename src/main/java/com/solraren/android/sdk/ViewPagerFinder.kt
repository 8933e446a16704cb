package com.solraren.android.sdk

import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.viewpager.widget.ViewPager
import java.util.LinkedList
import java.util.Queue

internal object ViewPagerFinder {
    /**
     * Simplified BFS through view tree to find first view pager child.
     *
     * The search stops as soon as a view pager is found.
     */
    @JvmStatic
    fun findViewPager(tree: ViewGroup): ViewPager? {
        // The loop checks only children, so the root is tested here.
        if (tree is ViewPager) return tree

        val bfsQueue: Queue<ViewGroup> = LinkedList()
        bfsQueue.add(tree)

        while (bfsQueue.isNotEmpty()) {
            val node: ViewGroup = bfsQueue.remove()
            // Each level is checked before deeper ones, so the shallowest pager wins, and among
            // siblings the first child wins. Views that are not groups are skipped.
            node.forEach { child ->
                when (child) {
                    is ViewPager -> return child
                    is ViewGroup -> bfsQueue.add(child)
                }
            }
        }

        return null
    }
}
