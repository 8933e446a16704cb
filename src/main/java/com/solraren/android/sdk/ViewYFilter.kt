package com.solraren.android.sdk

/**
 * function to filter the views by a Y position
 */
internal class ViewYFilter(val minY: Int) : (JsonView) -> Boolean {
    override fun invoke(jsonView: JsonView): Boolean {
        // A view without json counts as y 0. Only views strictly above minY pass.
        return (jsonView.json?.getInt("y") ?: 0) <
                minY
    }
}
