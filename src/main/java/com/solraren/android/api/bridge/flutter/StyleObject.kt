package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

/**
 * Look of a Flutter node in a mutation: its shadow and its text, each absent when the node has
 * none (or, in styleChanges, when it did not change).
 */
@Serializable
internal data class StyleObject(
    val shadow: ShadowObject? = null,
    val textInfo: TextInfoObject? = null,
)
