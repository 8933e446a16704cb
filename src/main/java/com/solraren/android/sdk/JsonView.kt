package com.solraren.android.sdk

import org.json.JSONObject

/**
 * One node of a screen graph: the JSON describing a view (x, y, width, height, visibility, ...) and
 * the nodes of its children; null children means a leaf.
 */
internal class JsonView(
    var json: JSONObject?,
    var children: List<JsonView>? = null,
) {
    /** Shallow copy: the same JSON object and the same children list. */
    constructor(other: JsonView) : this(other.json, other.children)
}
