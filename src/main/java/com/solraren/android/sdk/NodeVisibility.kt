/*
 * Recursively rebuilds a JsonView tree and drops redundant nodes. Each node first collects its
 * children's results. A node with at least one collected descendant is then dropped, and its
 * descendants are lifted to the parent's list, when its bounds lie inside a descendant's bounds,
 * when its width or height is 0, or when its visibility flag is false.
 */
package com.solraren.android.sdk

internal object NodeVisibility {

    fun collectVisibleNodes(node: JsonView, deepNestedViews: Boolean): List<JsonView> {
        // A leaf is always kept, whatever its bounds or visibility.
        val children = node.children ?: return listOf(JsonView(node))
        val result: MutableList<JsonView> = mutableListOf()

        for (child in children) {
            result.addAll(collectVisibleNodes(child, false))
        }

        var toRemove = false
        var i = 0

        // The check is skipped when deepNestedViews is true or nothing was collected, and then the
        // node is kept.
        while (!deepNestedViews && i < result.size && !toRemove) {

            val source = node.json
            val view = result[i]
            val target = view.json

            // For example, a node at 0,0 sized 100 by 100 with a child at 0,0 sized 200 by 200
            // lies inside the child, so the node is dropped and the child moves up.
            toRemove =
                if (source != null && target != null &&
                source.optInt("x") >= target.optInt("x") &&
                source.optInt("y") >= target.optInt("y") &&
                source.optInt("x") + source.optInt("width") <= target.optInt("x") +
                target.optInt("width")
                && source.optInt("y") + source.optInt("height") <= target.optInt("y") +
                target.optInt("height")
                ) {
                    true
                } else {
                    !(source == null ||
                    (source.optInt("width") != 0 && source.optInt("height") != 0)) ||
                        !(source == null || source.optBoolean("visibility"))
                }

            i++
        }

        if (!toRemove) {
            return listOf(
                JsonView(node).apply {
                    this.children = result
                },
            )
        }

        return result
    }
}
