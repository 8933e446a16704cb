/*
 * Models a recursive, serializable mutation tree whose fields all default to null, so missing keys
 * decode without error.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

/**
 * The view and children fields nest further mutations, so one value can carry a whole subtree.
 */
@Serializable
internal data class FlutterMutation(
    val recordingId: Int? = null,
    val view: FlutterMutation? = null,
    val style: StyleObject? = null,
    val styleChanges: StyleObject? = null,
    val metadata: MetadataObject? = null,
    val children: List<FlutterMutation>? = null,
)
