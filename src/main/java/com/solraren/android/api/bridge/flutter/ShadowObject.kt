/*
 * Serializable shadow settings with four optional values; any missing from the input decodes as
 * null through its default.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

@Serializable
internal data class ShadowObject(
    val radius: Double? = null,
    val offsetX: Double? = null,
    val offsetY: Double? = null,
    val opacity: Double? = null
)
